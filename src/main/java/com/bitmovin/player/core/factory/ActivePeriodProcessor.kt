/*
 * For DASH sources only, this watches the store's active period id and window information and
 * emits SourceEvent.PeriodChanged with the manifest's own period id each time the active playlist
 * period changes. The init block launches the collection on a main scope owned by this instance,
 * and dispose cancels that scope, which stops further events. currentPeriod remembers the last
 * reported period, so a repeated id is skipped and the old period can be named as the previous
 * one.
 */
package com.bitmovin.player.core.factory

import androidx.media3.exoplayer.dash.manifest.DashManifest
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.event.data.PeriodData
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.SourceEventEmitterInterface
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.getWindowForSource
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.source.TimelineUid
import com.bitmovin.player.core.state.PlayerStore2
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class ActivePeriodProcessor(
    private val sourceId: String,
    scopeProvider: ScopeProvider,
    sourceProvider: SourceProvider,
    private val store: PlayerStore2,
    private val eventEmitter: SourceEventEmitterInterface,
    private val exoPlayer: PlayerEngine,
) : Disposable {

    /**
     * Owns the collecting coroutine started in init; cancelling it in dispose ends collection.
     */
    private val scope = scopeProvider.createMainScope("ActivePeriodProcessor")

    /**
     * Null until the first event; afterwards it pairs the timeline uid used to skip repeats with
     * the manifest id reported as the previous period.
     */
    private var currentPeriod: PeriodHolder? = null

    init {
        val sourceType = sourceProvider.getSource(sourceId).config.type

        // Other source types launch nothing, so they never emit PeriodChanged.
        if (sourceType == SourceType.Dash) {
            scope.launch { continuouslyProcessActivePeriodIdChanges() }
        }
    }

    override fun dispose() {
        scope.cancel()
    }

    private suspend fun continuouslyProcessActivePeriodIdChanges() {
        val activePeriodIds = store.sourceState.activePeriodId.stateFlow
        // Cold flow, so combine emits nothing until a first playlist uid arrives.
        val playlistPeriodIds = PeriodIdFlow(activePeriodIds)

        val windowInformation = store.sourceState.windowInformation.stateFlow

        // Changes of the windows re-trigger the evaluation of the active period
        combine(playlistPeriodIds, windowInformation) { activePeriodId, _ -> activePeriodId }.collect { activePeriodId ->
            if (activePeriodId == currentPeriod?.uid) {
                // A window-only update for the period already reported emits nothing.
                return@collect
            }

            val timeline = exoPlayer.currentTimeline ?: return@collect
            val window = timeline.getWindowForSource(sourceId)

            // currentPeriod stays unchanged on these early returns, so a later window update
            // retries the same id once the manifest is loaded.
            if (window.isPlaceholder) {
                return@collect
            }

            val playlist = window.manifest as? DashManifest ?: return@collect

            // The index is relative to this source's window: timeline index 5 in a window whose
            // first period is 3 gives manifest period 2.
            val periodIndex = timeline.getPeriodIndex(activePeriodId, sourceId) ?: return@collect
            val manifestPeriodId = playlist.getPeriod(periodIndex).id ?: return@collect

            // Null on the first emission, so the first event has no previous period.
            val previousPeriod = currentPeriod?.manifestPeriodId?.let { PeriodData(it) }
            val newPeriod = PeriodData(manifestPeriodId)
            eventEmitter.emit(SourceEvent.PeriodChanged(previousPeriod, newPeriod))

            // Set only after emitting, so any skipped attempt above keeps the old period for the
            // next comparison.
            currentPeriod = PeriodHolder(activePeriodId, manifestPeriodId)
        }
    }

    // Passes on only the playlist uids of the upstream flow
    private class PeriodIdFlow(private val upstream: Flow<TimelineUid?>) : Flow<TimelineUid.PlaylistUid> {
        /**
         * Each collect subscribes upstream anew and forwards matching uids in order.
         */
        override suspend fun collect(collector: FlowCollector<TimelineUid.PlaylistUid>) {
            upstream.collect { uid ->
                if (uid is TimelineUid.PlaylistUid) collector.emit(uid)
            }
        }
    }
}
