/*
 * Bridges request metrics from MetricsHttpDataSource to the public event API. The listener built
 * here turns every reported request into one SourceEvent.DownloadFinished on the given emitter.
 */
package com.bitmovin.player.core.datasource

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.datasource2.MetricsHttpDataSource
import com.bitmovin.player.core.datasource2.RequestMetrics
import com.bitmovin.player.core.events.SourceEventEmitterInterface
import com.bitmovin.player.core.media.TimeUnitUtils

/**
 * Creates a listener that emits a [SourceEvent.DownloadFinished] for every finished request.
 */
internal fun createEventListener(eventEmitter: SourceEventEmitterInterface): MetricsHttpDataSource.MetricsListener {
    return MetricsHttpDataSource.MetricsListener { metricsDataSource, metrics ->
        reportDownloadFinished(eventEmitter, metricsDataSource, metrics)
    }
}

private fun reportDownloadFinished(
    eventEmitter: SourceEventEmitterInterface,
    metricsDataSource: MetricsHttpDataSource,
    metrics: RequestMetrics
) {
    val requestType = metrics.type
    val requestUrl = metrics.url
    // The redirect URL is reported only when it differs from the requested URL; an identical one
    // becomes null.
    val redirectUrl = metrics.redirectUrl.takeIf { it != requestUrl }

    eventEmitter.emit(
        SourceEvent.DownloadFinished(
            requestType,
            requestUrl,
            redirectUrl,
            TimeUnitUtils.usToSeconds(metrics.durationUs),
            metrics.responseCode,
            metrics.responseSize,
            metrics.success
        )
    )
}
