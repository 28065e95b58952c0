/*
 * Reads the active source id and playback time from the store at each update. It then dispatches a
 * playhead-mode seek from there to the reported source and time.
 */
package com.bitmovin.player.core.time

import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.playback2.PlayheadPosition
import com.bitmovin.player.core.playback2.SeekOrigin
import com.bitmovin.player.core.playback2.SeekRequest
import com.bitmovin.player.core.state.PlayerAction
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.SourceStateStore2
import com.bitmovin.player.core.state.getState

/**
 * Dispatches [PlayerAction.SetPlayheadMode] on time updates, except for updates of the current source while it is live.
 */
internal class SourceSwitchHandler(
    private val store: PlayerStore,
) : TimeUpdateListener {

    private val currentSourceId get() = store.playbackState.activeSourceId.value

    private fun getWindowInformation(id: String) =
        store.getState<SourceStateStore2>(id).windowInformation.value

    override fun onTimeUpdate(
        to: PlayerSource,
        time: Double,
        isPublic: Boolean,
    ) {
        // The id is read once, so the live check and the seek origin use the same id even though
        // the getter would reread the store.
        val currentSourceId = this.currentSourceId
        // Early out: update of the current source while it is live.
        if (currentSourceId == to.id && getWindowInformation(to.id)?.isLive == true) {
            return
        }

        // The origin position is the store's playback time for the active source, even when the
        // target is another source.
        val from = PlayheadPosition(
            sourceId = currentSourceId,
            position = store.playbackState.playbackTime.value,
        )

        // Negative target times are clamped, so -1.5 becomes 0.0. isPublic picks the public or
        // internal seek origin.
        store.dispatch(
            PlayerAction.SetPlayheadMode(
                SeekRequest.Seek(
                    from = from,
                    to = PlayheadPosition(
                        sourceId = to.id,
                        position = time.coerceAtLeast(0.0),
                    ),
                    origin = if (isPublic) SeekOrigin.Public else SeekOrigin.Internal,
                ),
            ),
        )
    }
}
