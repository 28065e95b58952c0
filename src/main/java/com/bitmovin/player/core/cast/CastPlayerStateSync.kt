/*
 * Mirrors the receiver's reported duration into the store. For each player state message, it
 * dispatches a remote duration operation tagged with whichever source is active at that moment.
 * Subscription happens in init, and dispose removes it.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.SourceOperation
import com.bitmovin.player.event.PrivateCastEvent

/**
 * Keeps the store's duration of the current source in sync with the remote player's state
 */
internal class CastPlayerStateSync(
    private val store: PlayerStore,
    private val castMessagingService: CastMessagingService
) : Disposable {

    /**
     * Kept as a single lambda instance so that unsubscribe receives the same reference that was
     * subscribed.
     */
    private val playerStateHandler = { playerState: PrivateCastEvent.PlayerState ->
        store.dispatch(
            SourceOperation.SetRemoteDuration(
                store.playbackState.activeSourceId.value,
                playerState.playerState.duration
            )
        )
    }

    init {
        castMessagingService.subscribe(PrivateCastEvent.PlayerState::class, playerStateHandler)
    }

    override fun dispose() {
        castMessagingService.unsubscribe(playerStateHandler)
    }
}
