/*
 * Converts between the public low-latency and target synchronization configs, copying
 * seekThreshold and playbackRate unchanged in both directions, so a round trip keeps equal field
 * values.
 */
package com.bitmovin.player.core.lowlatency

import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import com.bitmovin.player.api.live.TargetSynchronizationConfig

internal fun TargetSynchronizationConfig.toLowLatencyConfig(): LowLatencySynchronizationConfig {
    return LowLatencySynchronizationConfig(seekThreshold = this.seekThreshold, playbackRate = this.playbackRate)
}

internal fun LowLatencySynchronizationConfig.toTargetConfig(): TargetSynchronizationConfig {
    return TargetSynchronizationConfig(this.seekThreshold, this.playbackRate)
}
