/*
 * Enumerates interruption reasons: two specific ones plus Unknown.
 */
package com.bitmovin.player.core.playback2

internal enum class InterruptionReason {
    TransientAudioFocusLoss,
    UnsuitableAudioRoute,
    Unknown;
}
