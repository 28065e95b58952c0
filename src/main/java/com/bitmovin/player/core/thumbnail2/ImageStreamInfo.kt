/*
 * Holds the attributes read from one image stream info tag; name and language may be absent.
 */
package com.bitmovin.player.core.thumbnail2

import com.bitmovin.player.core.media.Resolution

internal data class ImageStreamInfo(
    val uri: String,
    val bandwidth: Int,
    val codecs: List<String>,
    val resolution: Resolution,
    val name: String?,
    val language: String?,
)
