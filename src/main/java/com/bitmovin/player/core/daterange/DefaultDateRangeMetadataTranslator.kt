/*
 * Watches the source's window information and, whenever the current timeline holds a new HLS media
 * playlist for this source, parses its date ranges, shifts their start times relative to the
 * session start and publishes them. Each range is emitted as a MetadataParsed event once per id,
 * while the whole current set is rescheduled on every new playlist. Parse failures become source
 * warnings instead of events. Collection runs in a main scope created at construction and stops on
 * dispose.
 */
package com.bitmovin.player.core.daterange

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.errors.SourceEventReporter
import com.bitmovin.player.core.events.SourceEventEmitterInterface
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.getHlsManifestForSource
import com.bitmovin.player.core.media.MutableSchedule
import com.bitmovin.player.core.media.secondsToUs
import com.bitmovin.player.core.media.usToSeconds
import com.bitmovin.player.core.metadata.MetadataHolder
import com.bitmovin.player.core.state.PlayerStore2
import com.bitmovin.player.core.time.WindowInformation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class DefaultDateRangeMetadataTranslator(
    private val sourceId: String,
    scopeProvider: ScopeProvider,
    store: PlayerStore2,
    private val eventEmitter: SourceEventEmitterInterface,
    private val exoPlayer: PlayerEngine,
    private val schedule: MutableSchedule<MetadataHolder>,
    private val metadataParser: DateRangeMetadataParser,
    private val deficiencyService: SourceEventReporter,
) : DateRangeMetadataTranslator {

    private val scope = scopeProvider.createMainScope()
    /**
     * Last processed playlist, compared by equality to skip repeated updates.
     */
    private var mediaPlaylist: HlsMediaPlaylist? = null
    /**
     * Ids already emitted as events; keeps a range from being reported again when it reappears in
     * a refreshed playlist.
     */
    private val reportedIds = mutableSetOf<String>()

    /**
     * Collection begins at construction; null window information is dropped before it reaches the
     * handler.
     */
    init {
        store.sourceState.windowInformation.flow
            .filterNotNull()
            .onEach { onWindowInfoUpdate(it) }
            .launchIn(scope)
    }

    override fun dispose() {
        scope.cancel()
        reportedIds.clear()
    }

    private fun filterReportedRanges(dateRanges: List<DateRangeMetadata>): List<DateRangeMetadata> {
        return dateRanges.filter { !reportedIds.contains(it.id) }
    }

    private fun addReportedIds(dateRangeIds: List<String>) {
        reportedIds.addAll(dateRangeIds)
    }

    private fun onWindowInfoUpdate(windowInfo: WindowInformation) {
        // Returns early when there is no timeline or no HLS manifest for this source, leaving the
        // stored playlist unchanged.
        val mediaPlaylistHolder = exoPlayer.currentTimeline?.getHlsManifestForSource(sourceId) ?: return
        val mediaPlaylist = mediaPlaylistHolder.mediaPlaylist
        // Skip window info updates that carry the same media playlist
        if (this.mediaPlaylist == mediaPlaylist) return
        this.mediaPlaylist = mediaPlaylist

        processPlaylist(mediaPlaylist, windowInfo.sessionStartTime.usToSeconds())
    }

    private fun processPlaylist(
        mediaPlaylist: HlsMediaPlaylist,
        windowStartSeconds: Double,
    ) {
        val translationResult = metadataParser.parse(mediaPlaylist)

        when (translationResult) {
            is DateRangeTranslationResult.Success -> {
                // Example: a range starting at 1000.0 s with a session start of 990.0 s becomes
                // 10.0 s.
                val rebaseDateRanges = translationResult.result.rebase(windowStartSeconds)
                val filteredDateRanges = filterReportedRanges(rebaseDateRanges)
                addReportedIds(filteredDateRanges.map { it.id })

                filteredDateRanges.forEach {
                    eventEmitter.emit(SourceEvent.MetadataParsed(Metadata(listOf(it), it.startDate), "DATERANGE"))
                }

                // The schedule is rebuilt from the full rebased list, including ranges already
                // reported, so it mirrors the current playlist; ranges without a duration are
                // scheduled with length 0.
                schedule.clear()
                rebaseDateRanges.forEach {
                    schedule.schedule(
                        MetadataHolder(Metadata(listOf(it), it.startDate), "DATERANGE"),
                        it.startDate.secondsToUs(),
                        it.duration?.secondsToUs() ?: 0L,
                    )
                }
            }

            is DateRangeTranslationResult.Failure -> {
                // Failures leave the schedule and the reported ids untouched.
                deficiencyService.reportSourceWarning(
                    SourceWarningCode.MetadataParsingFailed,
                    translationResult.reason,
                )
            }
        }
    }
}
