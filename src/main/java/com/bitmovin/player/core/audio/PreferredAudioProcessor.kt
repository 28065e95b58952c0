/*
 * Re-runs track selection whenever the source state's preferred audio track or preferred audio
 * quality changes. Both flows are combined only as a trigger and their values are discarded. The
 * collection runs in a main scope that dispose cancels.
 */
package com.bitmovin.player.core.audio

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.state.PlayerStore2
import com.bitmovin.player.core.trackselection.CodecAwareTrackSelector
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Observes player audio settings and triggers track re-selection via [CodecAwareTrackSelector].
 */
internal class PreferredAudioProcessor(
    private val store: PlayerStore2,
    private val trackSelector: CodecAwareTrackSelector,
    scopeProvider: ScopeProvider,
) : Disposable {
    private val mainScope = scopeProvider.createMainScope()

    init {
        mainScope.launch {
            // combine first emits once both flows have produced a value, and then again on each
            // later change of either flow.
            combine(
                store.sourceState.preferredAudioTrack.flow,
                store.sourceState.preferredAudioQuality.flow,
            ) { _, _ -> }
                .collect {
                    trackSelector.invalidateTracks()
                }
        }
    }

    override fun dispose() {
        mainScope.cancel()
    }
}
