/*
 * Copies a fragmented MP4 extractor with the given flags ORed into its own.
 */
package com.bitmovin.player.core.hls

import androidx.media3.extractor.mp4.FragmentedMp4Extractor

internal fun FragmentedMp4Extractor.withExtractorFlags(flags: Int): FragmentedMp4Extractor =
    FragmentedMp4Extractor(flags or this.flags, j, b, c, o)
