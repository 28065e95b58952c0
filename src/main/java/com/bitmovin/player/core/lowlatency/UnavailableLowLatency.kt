/*
 * Answers low-latency calls when there is no session: every read returns a fixed empty value, and
 * every write ignores its value and emits a no-session warning named after the setter.
 */
package com.bitmovin.player.core.lowlatency

import com.bitmovin.player.api.live.LowLatencyApi
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import com.bitmovin.player.core.errors.emitNoSessionWarning
import com.bitmovin.player.core.events.PlayerEventEmitter

internal class UnavailableLowLatency(private val eventEmitter: PlayerEventEmitter) : LowLatencyApi {
    override var catchupConfig: LowLatencySynchronizationConfig?
        get() = null
        set(value) = eventEmitter.emitNoSessionWarning("setCatchupConfig")

    override var fallbackConfig: LowLatencySynchronizationConfig?
        get() = null
        set(value) = eventEmitter.emitNoSessionWarning("setFallbackConfig")

    /**
     * Negative infinity marks that no latency can be measured.
     */
    override val latency: Double = Double.NEGATIVE_INFINITY

    /**
     * -1.0 matches what TimeServiceLowLatency reports when its time source has no target latency.
     */
    override var targetLatency: Double
        get() = -1.0
        set(value) = eventEmitter.emitNoSessionWarning("setTargetLatency")
}
