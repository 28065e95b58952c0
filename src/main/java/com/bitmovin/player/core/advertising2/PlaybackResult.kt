/*
 * Outcome reported by AdPlayer.playAd's callback: Success, or one of two error cases that each
 * carry an ErrorEvent.
 */
package com.bitmovin.player.core.advertising2

import com.bitmovin.player.api.deficiency.ErrorEvent

sealed interface PlaybackResult {
    data object Success: PlaybackResult

    data class PlayedUntilError(
        val error: ErrorEvent,
    ): PlaybackResult

    data class FailedBeforePlayback(
        val error: ErrorEvent,
    ): PlaybackResult
}
