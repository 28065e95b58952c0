/*
 * Describes one audio track; as a data class, its equality and hash cover all constructor fields,
 * while type is a getter fixed to Audio and stays out of them.
 */
package com.bitmovin.player.api.media.audio

import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.api.media.Track
import com.bitmovin.player.api.media.TrackType

/**
 * An audio track of a source.
 */
data class AudioTrack(
    override val url: String? = null,
    override val label: String? = null,
    override val id: String,
    override val isDefault: Boolean = false,
    val language: String? = null,
    val roles: List<MediaTrackRole> = emptyList(),
) : Track {
    override val type: TrackType get() = TrackType.Audio
}
