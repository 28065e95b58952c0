package com.bitmovin.player.casting.data.caf

import kotlinx.serialization.Serializable

/**
 * Custom data of a media item sent to the receiver: DRM, the source's metadata and its options.
 */
@Serializable
data class MediaInfoCustomData(
    val drm: CafDrmConfig?,
    val metadata: Map<String, String>?,
    val options: CafSourceOptions,
)
