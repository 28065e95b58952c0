/*
 * Distinguishes internal from public origins for seek and time-shift requests.
 */
package com.bitmovin.player.core.playback2

internal enum class SeekOrigin {

    Internal,

    Public;
}
