/*
 * Classifies a seek request as internal: Unspecified always counts, and a seek or time shift
 * counts only when its origin is Internal. The when has no else, so any new SeekRequest subtype
 * must be handled here before this compiles.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.core.playback2.SeekOrigin
import com.bitmovin.player.core.playback2.SeekRequest

internal object InternalReasonChecker {
    fun isInternalPlaybackReason(seekRequest: SeekRequest): Boolean {
        return isInternalReason(seekRequest)
    }

    private fun isInternalReason(seekRequest: SeekRequest): Boolean {
        return when (seekRequest) {
            is SeekRequest.Unspecified -> true
            is SeekRequest.Seek -> seekRequest.origin == SeekOrigin.Internal
            is SeekRequest.TimeShift -> seekRequest.origin == SeekOrigin.Internal
        }
    }
}
