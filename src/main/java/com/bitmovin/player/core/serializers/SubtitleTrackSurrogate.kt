/*
 * Serializable data class holding a subtitle track's language, mime type, forced and default
 * flags, url, label, id and roles, with each role resolved contextually.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.media.MediaTrackRole
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("com.bitmovin.player.json.serializers.SubtitleTrackSurrogate")
internal data class SubtitleTrackSurrogate(
    val lang: String?,
    val mimeType: String?,
    val isForced: Boolean,
    val url: String?,
    val label: String?,
    val id: String,
    val default: Boolean,
    val roles: List<@Contextual MediaTrackRole>,
)
