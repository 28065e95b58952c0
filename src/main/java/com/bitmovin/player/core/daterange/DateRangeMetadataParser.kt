package com.bitmovin.player.core.daterange

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist

/**
 * Turns the date range tags of one media playlist into metadata, or into one failure reason.
 */
internal interface DateRangeMetadataParser {
    /**
     * Parses date range metadata from an HLS playlist.
     */
    fun parse(mediaPlaylist: HlsMediaPlaylist): DateRangeTranslationResult
}
