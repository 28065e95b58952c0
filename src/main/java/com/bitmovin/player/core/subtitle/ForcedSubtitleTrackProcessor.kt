/*
 * Automatically selects a forced subtitle track in the audio language of the active period for one
 * source. A coroutine started at construction combines the store's selected-subtitle and
 * selected-audio flows. It works out the active period's audio track and passes its language and
 * the current subtitle to applyForcedSubtitle, which dispatches a selection only when one is
 * needed. Cancelling the main scope in dispose ends the collection.
 */
package com.bitmovin.player.core.subtitle

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.state.PlayerStore2
import com.bitmovin.player.core.state.SourceOperation.SetSelectedSubtitleTrack
import com.bitmovin.player.core.state.activeAvailableSubtitleTracks
import com.bitmovin.player.core.source.matches
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 *  Selects the forced subtitle track that matches the selected audio language, whenever no subtitle
 *  track is selected or the selected one is a forced track of another language.
 */
internal class ForcedSubtitleTrackProcessor(
    private val sourceId: String,
    private val store: PlayerStore2,
    scopeProvider: ScopeProvider,
) : Disposable {
    private val mainScope = scopeProvider.createMainScope()

    init {
        mainScope.launch {
            // combine emits whenever either flow emits, once both have emitted at least once.
            combine(
                store.sourceState.selectedSubtitleTrack.flow,
                store.sourceState.selectedAudio.flow,
            ) { selectedSubtitleTrack, selectedAudioMap ->
                // Only the audio selection of the currently active period is taken into account.
                val activeAudioPeriodUid = store.sourceState.activePeriodId.value
                // Takes the first selected-audio key that matches the active period id and reads
                // its entry from the emitted map; with no match the track is null, so
                // applyForcedSubtitle returns early.
                val selectedAudioTrack =
                    store.sourceState.selectedAudio.value.keys.firstOrNull { it.matches(activeAudioPeriodUid) }?.let {
                        selectedAudioMap[it]
                    }
                Pair(selectedSubtitleTrack, selectedAudioTrack)
            }.collect { (selectedSubtitleTrack, selectedAudio) ->
                applyForcedSubtitle(selectedAudio?.audioTrack?.language, selectedSubtitleTrack)
            }
        }
    }

    override fun dispose() {
        mainScope.cancel()
    }

    private fun applyForcedSubtitle(newAudioLanguage: String?, selectedSubtitle: SubtitleTrack?) {
        if (newAudioLanguage == null) {
            return
        }
        // For example, with German audio a non-forced English track is kept, while a forced
        // English track falls through to the search below.
        if (selectedSubtitle != null && !selectedSubtitle.isForcedTrackMismatch(newAudioLanguage)) {
            // Subtitle selection is correct.
            return
        }
        // Only forced tracks in exactly the audio language qualify; if none is available, nothing
        // is dispatched and the current selection stays.
        store.sourceState.activeAvailableSubtitleTracks
            .firstOrNull { subtitleTrack ->
                subtitleTrack.isForced && subtitleTrack.language == newAudioLanguage
            }?.let { targetSubtitleTrack ->
                store.dispatch(
                    SetSelectedSubtitleTrack(
                        sourceId,
                        targetSubtitleTrack,
                    ),
                )
            }
    }
}
