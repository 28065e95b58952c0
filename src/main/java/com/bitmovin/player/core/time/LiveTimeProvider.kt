package com.bitmovin.player.core.time

import com.bitmovin.player.base.internal.Disposable

/**
 * Implementations report 0.0 when there is no live window to measure.
 */
internal interface LiveTimeProvider : Disposable {
    /**
     * The live latency in seconds.
     */
    val liveLatency: Double

    /**
     * The live offset in seconds.
     */
    val liveOffset: Double

    /**
     * The current time position in seconds.
     */
    val currentTime: Double
}
