package com.bitmovin.player.core.state

internal class PlayerStateStore(private val store: StateStore, playerState: PlayerStateReducer) :
    PlayerStateHolder, StateStore by store {

    /**
     * Registers the player state once at construction. The getter throws StateNotFoundException if
     * it is later removed.
     */
    init {
        addState(playerState)
    }

    override val playerState: PlayerStateReducer
        get() = store.getState(PlayerStateReducer::class, null)
}
