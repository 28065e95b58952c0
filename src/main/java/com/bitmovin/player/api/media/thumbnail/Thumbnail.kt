package com.bitmovin.player.api.media.thumbnail

import android.net.Uri

/**
 * A thumbnail for the times [start] to [end] in seconds: the part of the image at [uri] at [x],
 * [y] with [width] and [height] pixels; [text] is the cue text it was read from.
 */
data class Thumbnail(
    val start: Double,
    val end: Double,
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
    val uri: Uri,
    val text: String,
)
