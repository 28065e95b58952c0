/*
 * Turns a source's DASH event streams into scheduled metadata. Each window-information update
 * looks up this source's window in the current timeline. If that window holds a DASH manifest
 * unequal to the last one parsed, every period's events become Metadata. Those absent from the
 * previous parse are emitted as MetadataParsed, and the schedule is rebuilt from the full set.
 */
package com.bitmovin.player.core.metadata

import androidx.media3.exoplayer.dash.manifest.DashManifest

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.SourceEventEmitterInterface
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.findWindowForSource
import com.bitmovin.player.core.media.MutableSchedule
import com.bitmovin.player.core.media.msToUs
import com.bitmovin.player.core.media.secondsToUs
import com.bitmovin.player.core.media.usToMs
import com.bitmovin.player.core.media.usToSeconds
import com.bitmovin.player.core.state.PlayerStore2
import com.bitmovin.player.core.time.WindowInformation
import com.bitmovin.player.core.time.isLive

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class DashEventStreamMetadataTranslator(
    scopeProvider: ScopeProvider,
    private val sourceId: String,
    private val store: PlayerStore2,
    private val eventEmitter: SourceEventEmitterInterface,
    private val exoPlayer: PlayerEngine,
    private val schedule: MutableSchedule<MetadataHolder>,
) : Disposable {

    private val scope = scopeProvider.createMainScope()

    /**
     * Last manifest parsed; an equal manifest on a later update is skipped, so its events are not
     * emitted or rescheduled again.
     */
    private var dashManifest: DashManifest? = null

    /**
     * Metadata from the previous parse, compared by equality so an event still in the manifest is
     * emitted only once.
     */
    private var lastMetadata: Set<Metadata> = emptySet()

    init {
        store
            .sourceState
            .windowInformation
            .stateFlow
            .filterNotNull()
            .onEach { windowInfo ->
                val currentWindow = exoPlayer.currentTimeline?.findWindowForSource(sourceId)
                // Stops when there is no window for this source, its manifest is not DASH, or it
                // equals the stored one.
                val newDashManifest = currentWindow
                    ?.toDashManifest()
                    ?.takeIf { it != dashManifest }
                    ?: return@onEach

                dashManifest = newDashManifest
                newDashManifest.parseEventStreams(windowInfo)
            }
            .launchIn(scope)
    }

    override fun dispose() {
        scope.cancel()
        lastMetadata = setOf()
    }

    private fun DashManifest.parseEventStreams(windowInfo: WindowInformation) {
        val metaDataList = mutableSetOf<Metadata>()

        getPeriods().forEach { period ->
            period.eventStreams.forEach { eventStream ->
                eventStream
                    .presentationTimesUs
                    .zip(eventStream.events)
                    .forEach { (presentationTimeUs, eventMessage) ->
                        val periodStartTimeMs = period.startMs
                        val isLiveStream = windowInfo.isLive
                        // Period-relative time in milliseconds: for example 2,000,000 us in a
                        // period starting at 10,000 ms gives 12,000 ms.
                        var calcStartTime = usToMs(presentationTimeUs) + periodStartTimeMs

                        // Live windows also add the manifest's availability start time to the
                        // start.
                        if (isLiveStream) {
                            calcStartTime += availabilityStartTimeMs
                        }

                        // The start time goes from ms to us to seconds, so 12,000 ms becomes 12
                        // seconds.
                        val metadata = Metadata(listOf(eventMessage.toEventMessage()), calcStartTime.msToUs().usToSeconds())
                        metaDataList.add(metadata)

                        if (!lastMetadata.contains(metadata)) {
                            eventEmitter.emit(SourceEvent.MetadataParsed(metadata, "EMSG"))
                        }
                    }
            }
        }

        lastMetadata = metaDataList
        scheduleMetaData(metaDataList.toList())
    }

    private fun scheduleMetaData(metaDataList: List<Metadata>) {
        // Cleared first so events no longer in the manifest leave the schedule.
        schedule.clear()
        metaDataList.forEach { metadata ->
            val eventMessage = metadata.toEventMessages().firstOrNull()
            // Duration comes from the first event message; a missing duration is scheduled as 0.
            schedule.schedule(
                MetadataHolder(metadata, "EMSG"),
                metadata.startTime.secondsToUs(),
                eventMessage?.durationMs?.msToUs() ?: 0,
            )
        }
    }
}
