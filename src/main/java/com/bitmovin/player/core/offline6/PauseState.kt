/*
 * Tracks a pending pause or resume until a callback confirms it.
 */
package com.bitmovin.player.core.offline6

internal enum class PauseState {
    None,
    Paused,
    Resumed,
}
