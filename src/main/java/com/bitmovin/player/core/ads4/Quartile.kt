/*
 * Quartile points of ad playback in order, ending with completion.
 */
package com.bitmovin.player.core.ads4

internal enum class Quartile {
    First,
    Second,
    Third,
    Completed,
}
