/*
 * Turns changes of the selected video quality and of a remote connection into VideoQualityChanged
 * events. Two coroutines in a main scope collect the store's connection state and selected-quality
 * state, sharing the last selected quality and a connected flag. While connected, the reported
 * quality is the auto default. dispose cancels the scope, stopping both collectors.
 */
package com.bitmovin.player.core.videoquality

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.SourceEventEmitterInterface
import com.bitmovin.player.core.r.ConnectionState
import com.bitmovin.player.core.state.PlayerStore2
import com.bitmovin.player.core.trackselection.CodecAwareTrackSelector
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class SelectedVideoQualityProcessor(
    private val sourceStore: PlayerStore2,
    private val eventEmitter: SourceEventEmitterInterface,
    private val trackSelector: CodecAwareTrackSelector,
    scopeProvider: ScopeProvider,
) : Disposable {

    private val scope = scopeProvider.createMainScope()
    private var selectedQuality = VideoQualityDefaults.autoQuality
    private var connected = false

    init {
        scope.launch {
            sourceStore.store.remoteConnection.state.collect {
                when {
                    it == ConnectionState.Connected -> {
                        connected = true
                        // Connecting reports a switch from the selected quality to auto; if auto
                        // was already selected, the equality check emits nothing.
                        emitQualityChanged(selectedQuality, DefaultVideoQuality.defaultQuality)
                    }
                    // Requiring connected means a disconnect only reverts to the selected quality
                    // after a connect was seen.
                    it == ConnectionState.Disconnected && connected -> {
                        connected = false
                        emitQualityChanged(DefaultVideoQuality.defaultQuality, selectedQuality)
                    }
                }
            }
        }

        scope.launch {
            sourceStore.sourceState.selectedVideoQuality.state.collect {
                when (it) {
                    // A repeat of the tracked quality, including an initial auto value, triggers
                    // neither track invalidation nor an event.
                    selectedQuality -> { }
                    else -> {
                        trackSelector.invalidateTracks()

                        // While connected the last reported quality was auto, so auto becomes the
                        // old value and the flag is cleared, meaning a later disconnect emits
                        // nothing.
                        val oldQuality = if (connected) {
                            connected = false
                            DefaultVideoQuality.defaultQuality
                        } else selectedQuality

                        emitQualityChanged(oldQuality, videoQuality = it)
                        selectedQuality = it
                    }
                }
            }
        }
    }

    private fun emitQualityChanged(oldQuality: VideoQuality, videoQuality: VideoQuality) {
        if (videoQuality == oldQuality) return
        eventEmitter.emit(SourceEvent.VideoQualityChanged(oldQuality, videoQuality))
    }

    override fun dispose() = scope.cancel()
}
