/*
 * Configures live playback: the distance to the live edge, the smallest time shift window, the
 * clock synchronization sources and optional low latency settings. The catch-up and fallback rules
 * of those settings can also be changed at runtime through LowLatencyApi.
 */
package com.bitmovin.player.api.live

/**
 * How the player plays live streams: low latency, clock synchronization, the distance to the live
 * edge (negative seconds; -1 lets the manifest decide) and the shortest time shift window that
 * allows time shifting.
 */
data class LiveConfig(
    var lowLatencyConfig: LowLatencyConfig? = null,
    var synchronization: List<SynchronizationConfigEntry> = emptyList(),
    var liveEdgeOffset: Double = -1.0,
    var minTimeShiftBufferDepth: Double = -40.0,
)

/**
 * A time source the player synchronizes its clock with.
 */
data class SynchronizationConfigEntry(val source: String, val method: LiveSynchronizationMethod)

enum class LiveSynchronizationMethod {
    Ntp,
    HttpHead,
    HttpXsDate,
    HttpIso,
}

/**
 * Low latency live playback: the [targetLatency] in seconds and how the player catches up with it
 * or falls back from it.
 */
data class LowLatencyConfig(
    var targetLatency: Double = 3.0,
    var catchupConfig: LowLatencySynchronizationConfig = LowLatencySynchronizationConfig(playbackRate = 1.2f),
    var fallbackConfig: LowLatencySynchronizationConfig = LowLatencySynchronizationConfig(playbackRate = 0.95f),
)

/**
 * When the latency differs from the target by more than [playbackRateThreshold] seconds the player
 * plays at [playbackRate]; beyond [seekThreshold] seconds it seeks.
 */
data class LowLatencySynchronizationConfig(
    val playbackRateThreshold: Double = 1.0,
    val seekThreshold: Double = 4.0,
    val playbackRate: Float,
)

/**
 * Reads and sets the latency of a live stream; times in seconds.
 */
interface LowLatencyApi {
    val latency: Double
    /**
     * For example, with the default target of 3 s and a latency of 4.5 s, the gap of 1.5 s is over
     * the 1.0 s threshold, so the catch-up rate of 1.2 applies. At a latency of 8 s, the gap of 5
     * s is over the 4 s seek threshold, so the player seeks.
     */
    var targetLatency: Double
    /**
     * Nullable here, although LowLatencyConfig holds non-null configs.
     */
    var catchupConfig: LowLatencySynchronizationConfig?
    var fallbackConfig: LowLatencySynchronizationConfig?
}
