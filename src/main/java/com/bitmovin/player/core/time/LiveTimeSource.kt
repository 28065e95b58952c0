/*
 * Declares the live time values a source must report, plus the playback service and
 * synchronization settings that callers assign to it from outside.
 */
package com.bitmovin.player.core.time

import com.bitmovin.player.api.live.TargetSynchronizationConfig
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.playback.PlaybackService

/**
 * The source of live time metadata (latency, max time shift, etc.).
 */
internal interface LiveTimeSource : Disposable {
    val latency: Double
    val duration: Double
    val castOffset: Double
    val maxTimeShift: Double
    val timeShift: Double

    var playbackService: PlaybackService
    var catchupConfig: TargetSynchronizationConfig?
    var targetLatency: Double?
    var fallbackConfig: TargetSynchronizationConfig?
}
