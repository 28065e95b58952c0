/*
 * Adapts a LiveTimeSource to LowLatencyApi by converting configs with toLowLatencyConfig on reads
 * and toTargetConfig on writes, while latency values pass straight through.
 */
package com.bitmovin.player.core.lowlatency

import com.bitmovin.player.api.live.LowLatencyApi
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import com.bitmovin.player.core.time.LiveTimeSource

internal class TimeServiceLowLatency(private val timeService: LiveTimeSource) : LowLatencyApi {
    /**
     * Nothing is cached: each get converts the time source's current config, and null stays null
     * both ways.
     */
    override var catchupConfig: LowLatencySynchronizationConfig?
        get() = timeService.catchupConfig?.toLowLatencyConfig()
        set(value) { timeService.catchupConfig = value?.toTargetConfig() }

    override var fallbackConfig: LowLatencySynchronizationConfig?
        get() = timeService.fallbackConfig?.toLowLatencyConfig()
        set(value) { timeService.fallbackConfig = value?.toTargetConfig() }

    override val latency: Double get() = timeService.latency

    /**
     * A null target latency from the time source reads as -1.0.
     */
    override var targetLatency: Double
        get() = timeService.targetLatency ?: -1.0
        set(value) { timeService.targetLatency = value }
}
