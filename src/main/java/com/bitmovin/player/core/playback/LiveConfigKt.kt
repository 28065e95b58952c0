/*
 * Produces the live configuration a source plays with. A source's own config is used as given;
 * otherwise the player-wide LiveConfig is converted, and any catch-up or fall-back target it lacks
 * is replaced by the defaults declared below.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.live.LiveConfig
import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.api.live.TargetSynchronizationConfig
import com.bitmovin.player.core.lowlatency.toTargetConfig

private val defaultCatchupConfig = TargetSynchronizationConfig(Double.POSITIVE_INFINITY, 1.2f)

private val defaultFallbackConfig = TargetSynchronizationConfig(Double.POSITIVE_INFINITY, 0.95f)

internal fun mergeLiveConfig(
    sourceLiveConfig: SourceLiveConfig?,
    liveConfig: LiveConfig,
): SourceLiveConfig {
    // A non-null source config is returned as it is; no field of the player config is merged into
    // it.
    return sourceLiveConfig ?: liveConfig.toSourceLiveConfig()
}

private fun LiveConfig.toSourceLiveConfig(): SourceLiveConfig {
    val config = lowLatencyConfig
    // Target latency stays null when there is no low-latency config, and minTimeShiftBufferDepth
    // is always taken from the player config.
    return SourceLiveConfig(
        config?.targetLatency,
        config?.catchupConfig?.toTargetConfig() ?: defaultCatchupConfig,
        config?.fallbackConfig?.toTargetConfig() ?: defaultFallbackConfig,
        minTimeShiftBufferDepth,
    )
}
