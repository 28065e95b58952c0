@file:Suppress("MagicNumber")

package com.bitmovin.player.core.media

internal fun msToUs(ms: Long): Long = ms * 1000

/**
 * Integer division drops the rest, e.g. 1999 µs gives 1 ms.
 */
internal fun usToMs(us: Long): Long = us / 1000

/**
 * Passes microseconds to msToSeconds, which divides by 1000, so 2,000,000 µs gives 2000.0 here,
 * not 2.0.
 */
internal fun usToSeconds(us: Long): Double = TimeFormatter.msToSeconds(us)

internal fun secondsToUs(seconds: Double): Long = msToUs(secondsToMs(seconds))

internal fun secondsToMs(seconds: Double): Long = TimeFormatter.secondsToMs(seconds)
