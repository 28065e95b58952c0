/*
 * The seekMode property of PlaybackConfig defaults to Exact unless the application chooses another
 * mode.
 */
package com.bitmovin.player.api

/**
 * Where a seek lands: exactly on the target, or on a sync frame near it.
 */
enum class SeekMode {
    Exact,
    ClosestSync,
    PreviousSync,
    NextSync,
}
