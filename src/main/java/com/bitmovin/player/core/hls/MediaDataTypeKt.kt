package com.bitmovin.player.core.hls

/**
 * Track types without a mapping stay generic (1), which MediaTypeMappingDataSourceFactory passes
 * through unchanged.
 */
internal fun Int.mapTrackType(): Int =
    when (this) {
        // default (muxed) track: video media data
        0 -> 10001
        // audio track: audio media data
        1 -> 10002
        // text track: subtitle media data
        3 -> 10003
        // generic media data type
        else -> 1
    }
