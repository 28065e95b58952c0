/*
 * Forwards ad playback events to tracking pixel requests. The `init` block starts collecting
 * `adEventReporter.events` on the main scope. Each event is mapped to its matching pixels by the
 * extension functions. Every pixel is then sent in its own coroutine on the IO scope through the
 * VAST tracker. Calling `dispose` cancels both scopes, which stops collection and any pixel
 * requests still running.
 */
package com.bitmovin.player.core.scoped

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.ads4.AdEvent2
import com.bitmovin.player.core.ads4.AdEventProvider
import com.bitmovin.player.core.ads4.Quartile
import com.bitmovin.player.core.ads4.TrackingEvent
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import vast.VastAdProvider

internal class BitmovinAdTracker(
    scopeProvider: ScopeProvider,
    vastClient: VastAdProvider,
    private val adEventReporter: AdEventProvider,
) : Disposable {
    private val ioScope = scopeProvider.createIoScope("BitmovinAdTracker")
    private val mainScope = scopeProvider.createMainScope("BitmovinAdTracker")
    /**
     * Fetched once at construction and shared by every pixel request.
     */
    private val tracker = vastClient.getTracker()

    init {
        // Collection begins as soon as the object is built and runs until `mainScope` is
        // cancelled.
        mainScope.launch {
            adEventReporter.events.collect {
                handleTrackingEvent(it)
            }
        }
    }

    /**
     * Cancelling `mainScope` ends the collection. Cancelling `ioScope` cancels pixel requests
     * still in flight.
     */
    override fun dispose() {
        mainScope.cancel()
        ioScope.cancel()
    }

    private fun handleTrackingEvent(adEvent: AdEvent2) {
        // A null list sends nothing. Each pixel gets its own coroutine, so requests run
        // concurrently and finish in no fixed order.
        getTrackingEvents(adEvent)?.forEach { trackingEvent ->
            ioScope.launch {
                val url = trackingEvent.url
                when {
                    // Error pixels carry the event's `vastError`. All other pixels are plain URL
                    // hits.
                    trackingEvent is TrackingEvent.Error && adEvent is AdEvent2.ErrorEvent2 -> {
                        tracker.trackError(url, adEvent.vastError)
                    }
                    else -> {
                        tracker.trackEvent(url)
                    }
                }
            }
        }
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    private fun getTrackingEvents(event: AdEvent2): List<TrackingEvent>? {
        return when (event) {
            is AdEvent2.PausedEvent -> event.getEventsOfType(TrackingEvent.Pause::class)
            is AdEvent2.ResumedEvent -> event.getEventsOfType(TrackingEvent.Resume::class)
            is AdEvent2.SkippedEvent -> event.getEventsOfType(TrackingEvent.Skip::class)
            is AdEvent2.StartedEvent -> {
                val impressionEvents = event.getAdEvents()
                val viewableEvents = event.getSortedTargetEvents()

                val eligibleEvents = (viewableEvents + impressionEvents)

                val startEvents = event.getEventsOfType(TrackingEvent.Start::class)

                // Start pixels are launched first, then viewable impressions, then impressions.
                // Because each runs in its own coroutine, only the launch order is fixed.
                startEvents + eligibleEvents
            }
            is AdEvent2.ClickedEvent -> event.getEventsOfType(TrackingEvent.Click::class)
            is AdEvent2.QuartileEvent -> {
                // Each quartile maps to exactly one pixel type. `Completed` maps to the `Complete`
                // pixels rather than to a fourth quartile.
                val trackingClass = when (event.quartile) {
                    Quartile.First -> TrackingEvent.FirstQuartile::class
                    Quartile.Second -> TrackingEvent.Midpoint::class
                    Quartile.Third -> TrackingEvent.ThirdQuartile::class
                    Quartile.Completed -> TrackingEvent.Complete::class
                }
                event.getEventsOfType(trackingClass)
            }
            is AdEvent2.VolumeChangedEvent -> {
                // Only a real toggle fires. For example, previous false and now true sends Mute
                // pixels, and previous true and now false sends Unmute pixels.
                when (event.muted) {
                    event.previousMutedState -> null // unchanged
                    else -> {
                        val trackingClass = when {
                            event.muted -> TrackingEvent.Mute::class
                            else -> TrackingEvent.Unmute::class
                        }
                        event.getEventsOfType(trackingClass)
                    }
                }
            }
            is AdEvent2.ProgressEvent -> event.getProgressEvents()
            is AdEvent2.ErrorEvent2 -> event.getEventsOfType(TrackingEvent.Error::class)
            is AdEvent2.LoadedEvent -> null
        }
    }
}
