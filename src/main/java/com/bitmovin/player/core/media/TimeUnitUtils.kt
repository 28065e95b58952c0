@file:Suppress("MagicNumber")

package com.bitmovin.player.core.media

internal fun msToUs(ms: Long): Long = ms * 1000

/**
 * Integer division drops the rest, e.g. 1999 µs gives 1 ms.
 */
internal fun usToMs(us: Long): Long = us / 1000

internal fun usToSeconds(us: Long): Double = TimeFormatter.usToSecondsValue(us)

internal fun secondsToUs(seconds: Double): Long = msToUs(secondsToMs(seconds))

internal fun secondsToMs(seconds: Double): Long = TimeFormatter.secondsToMs(seconds)

/**
 * The same conversions for callers that name them through the object (Java callers included).
 */
internal object TimeUnitUtils {
    @JvmStatic fun msToUs(ms: Long): Long = com.bitmovin.player.core.media.msToUs(ms)
    @JvmStatic fun usToMs(us: Long): Long = com.bitmovin.player.core.media.usToMs(us)
    @JvmStatic fun usToSeconds(us: Long): Double = com.bitmovin.player.core.media.usToSeconds(us)
    @JvmStatic fun secondsToUs(seconds: Double): Long = com.bitmovin.player.core.media.secondsToUs(seconds)
    @JvmStatic fun secondsToMs(seconds: Double): Long = com.bitmovin.player.core.media.secondsToMs(seconds)
}
