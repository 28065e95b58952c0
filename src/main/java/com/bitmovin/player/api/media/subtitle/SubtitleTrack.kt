/*
 * Describes a subtitle track as a plain class with hand-written equals, hashCode and toString; a
 * new track gets a random UUID id unless one is given, so two tracks built from the same URL
 * differ by default.
 */
package com.bitmovin.player.api.media.subtitle

import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.api.media.Track
import com.bitmovin.player.api.media.TrackType
import java.util.UUID

/**
 * A subtitle track of a source, either side-loaded from [url] or found in the manifest.
 * [controller] is set on tracks whose cues the application feeds in itself.
 */
class SubtitleTrack(
    override val url: String? = null,
    val mimeType: String? = null,
    override val label: String? = null,
    override val id: String = UUID.randomUUID().toString(),
    override val isDefault: Boolean = false,
    val language: String? = null,
    val isForced: Boolean = false,
    val roles: List<MediaTrackRole> = emptyList(),
    val controller: Any? = null,
) : Track {
    /**
     * The constructor that Java callers use for a track without MIME type, forced flag and roles.
     */
    constructor(url: String?, label: String?, id: String, isDefault: Boolean, language: String?) :
        this(url, null, label, id, isDefault, language)

    override val type: TrackType get() = TrackType.Text

    /**
     * controller is left out, so two tracks that differ only in their controller are equal.
     */
    override fun equals(other: Any?): Boolean = other is SubtitleTrack &&
        url == other.url && mimeType == other.mimeType && label == other.label && id == other.id &&
        isDefault == other.isDefault && language == other.language && isForced == other.isForced &&
        roles == other.roles

    /**
     * Hashes the same eight fields that equals compares, so equal tracks always give equal hashes.
     */
    override fun hashCode(): Int = listOf(url, mimeType, label, id, isDefault, language, isForced, roles).hashCode()

    /**
     * Shows only four fields; mimeType, isForced, roles and controller are not printed.
     */
    override fun toString(): String = "SubtitleTrack(id=$id, label=$label, language=$language, url=$url)"
}
