package com.bitmovin.player.core.metadata

import androidx.media3.common.C
import androidx.media3.common.Metadata

/**
 * Copies metadata with presentation time unset, or returns it unchanged if already unset, for use
 * as a key.
 */
internal fun Metadata.resetStartTime(): Metadata = copyWithUnsetTime()

private fun Metadata.copyWithUnsetTime(): Metadata =
    if (presentationTimeUs == C.TIME_UNSET) this else copyWithPresentationTimeUs(C.TIME_UNSET)
