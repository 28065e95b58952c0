/*
 * Converts between milliseconds, microseconds and seconds as top-level functions, as JVM static
 * methods on TimeUnitUtils and as receiver extensions; all but Long.msToSeconds delegate to the
 * top-level functions.
 */
@file:Suppress("MagicNumber")

package com.bitmovin.player.core.media

internal fun msToUs(ms: Long): Long = ms * 1000

/**
 * Integer division truncates toward zero, so 1999 us gives 1 ms.
 */
internal fun usToMs(us: Long): Long = us / 1000

internal fun usToSeconds(us: Long): Double = us / 1_000_000.0

/**
 * Goes through whole milliseconds, dropping sub-millisecond parts: 1.0000015 s gives 1000 ms, then
 * 1000000 us.
 */
internal fun secondsToUs(seconds: Double): Long = msToUs(secondsToMs(seconds))

/**
 * toLong truncates toward zero, so 2.5999 s gives 2599 ms.
 */
internal fun secondsToMs(seconds: Double): Long = (seconds * 1000L).toLong()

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

/*
 * The same conversions in the receiver form that other callers use.
 */
internal fun Long.microsecondsToSeconds(): Double = usToSeconds(this)

/**
 * Without the JvmName, this extension and the top-level usToSeconds(Long) would share one JVM
 * signature in the file class.
 */
@JvmName("usToSecondsExt")
internal fun Long.usToSeconds(): Double = usToSeconds(this)

internal fun Long.microsToSeconds(): Double = usToSeconds(this)

@JvmName("usToMsExt")
internal fun Long.usToMs(): Long = usToMs(this)

internal fun Long.microsToMillis(): Long = usToMs(this)

@JvmName("msToUsExt")
internal fun Long.msToUs(): Long = msToUs(this)

internal fun Long.msToSeconds(): Double = this / 1000.0

@JvmName("secondsToUsExt")
internal fun Double.secondsToUs(): Long = secondsToUs(this)

@JvmName("secondsToMsExt")
internal fun Double.secondsToMs(): Long = secondsToMs(this)
