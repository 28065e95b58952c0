/*
 * Tracks the video qualities of the source that owns the active period and turns changes into
 * source events. A single coroutine combines the active period id, the per-source map of available
 * qualities and a flag that is set while the remote connection is connecting or connected. On
 * every emission it picks the map entry whose source matches the period id. The list counts as
 * empty while the flag is set or when no source matches. Each change emits a Removed event per
 * dropped quality, then an Added event per new one, then one VideoQualitiesChanged. Calling
 * dispose cancels the scope and stops all further events.
 */
package com.bitmovin.player.core.videoquality

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.r.isConnectingOrConnected
import com.bitmovin.player.core.events.SourceEventEmitterInterface
import com.bitmovin.player.core.source.matches
import com.bitmovin.player.core.state.PlayerStore2
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Keeps track of the video qualities available for the active source.
 *
 * While the flag derived from the connection state is set, the available video qualities are an empty list.
 *
 * It also emits events when video qualities are added or removed and when the available video qualities change.
 */
internal class AvailableVideoQualityProcessor(
    scopeProvider: ScopeProvider,
    store: PlayerStore2,
    eventEmitter: SourceEventEmitterInterface,
) : Disposable {

    /**
     * Connection flag from the previous emission; while it is true, the previous list is treated
     * as empty.
     */
    private var autoQuality: Boolean = false
    /**
     * The list from the previous emission; it is stored as empty whenever the flag was set or no
     * source matched.
     */
    private var availableQualities: List<VideoQuality> = emptyList()
    /**
     * Owns the collecting coroutine and is cancelled only by dispose.
     */
    private val scope = scopeProvider.createMainScope()

    init {
        // Collection starts as soon as the object is constructed, so events can fire before any
        // other call is made.
        scope.launch {
            combine(
                store.sourceState.activePeriodId.state,
                store.sourceState.availableVideoQualities.state,
                store.store.remoteConnection.state.map { it.isConnectingOrConnected() }
            ) { uid, availableQualities, isConnectingOrConnected ->
                Pair(
                    availableQualities.entries.find { (source, _) -> source.matches(uid) }?.value,
                    isConnectingOrConnected
                )
            }.collect { (videoQualities, isAutoQuality) ->
                val oldAvailableQualities = if (autoQuality) emptyList() else availableQualities
                // Example: with qualities [A, B] and the flag false, the new list is [A, B]. When
                // the flag turns true, the new list is [] and the code emits Removed(A),
                // Removed(B) and then Changed([A, B], []).
                val newAvailableQualities = if ((videoQualities != null) && !isAutoQuality) videoQualities else emptyList()
                availableQualities = newAvailableQualities
                autoQuality = isAutoQuality

                // Lists are compared by element and order. If only the order changes, both
                // differences are empty, so only VideoQualitiesChanged is emitted.
                if (oldAvailableQualities != newAvailableQualities) {
                    (oldAvailableQualities - newAvailableQualities).forEach {
                        eventEmitter.emit(SourceEvent.VideoQualityRemoved(it))
                    }
                    (newAvailableQualities - oldAvailableQualities).forEach {
                        eventEmitter.emit(SourceEvent.VideoQualityAdded(it))
                    }
                    eventEmitter.emit(SourceEvent.VideoQualitiesChanged(oldAvailableQualities, newAvailableQualities))
                }
            }
        }
    }

    override fun dispose() {
        scope.cancel()
    }
}
