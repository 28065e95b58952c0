/*
 * Hands the given subtitle track controller to the subtitle track currently selected on the active
 * source and takes it back from the track selected before. An outer coroutine follows the active
 * source id. Each change cancels the inner collection and starts a new one on that source's
 * selected-track flow. Both run in one main scope, so dispose stops them together. Only
 * controllers that are EmailFocusListener instances take part.
 */
package com.bitmovin.player.core.subtitle

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrackController
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.SourceStateStore2
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class ExternallyControlledSubtitleHandler(
    store: PlayerStore,
    scopeProvider: ScopeProvider,
    subtitleTrackController: SubtitleTrackController,
) : Disposable {
    private val scope = scopeProvider.createMainScope()
    private var collectJob: Job? = null
    /**
     * Track that was last given the controller. It is kept across source switches, so the next
     * selection on any source clears it.
     */
    private var currentTrack: SubtitleTrack? = null

    init {
        scope.launch {
            // Restart observing the selected track whenever the active source changes
            store.playbackState.activeSourceId.flow.collect { sourceId ->
                collectJob?.cancel()
                // The previous job is cancelled first, so only one source's selected track is
                // observed at a time.
                collectJob = scope.launch {
                    val sourceState = store.getState(SourceStateStore2::class, sourceId)

                    sourceState.selectedSubtitleTrack.flow.collect { track ->
                        // Move the controller from the previously selected track to the new one
                        ((currentTrack?.controller as? EmailFocusListener))?.setSubtitleController(null)
                        ((track?.controller as? EmailFocusListener))?.setSubtitleController(subtitleTrackController)

                        currentTrack = track
                    }
                }
            }
        }
    }

    /**
     * Cancelling the scope also stops collectJob, because that job was launched in the same scope.
     */
    override fun dispose() = scope.cancel()
}
