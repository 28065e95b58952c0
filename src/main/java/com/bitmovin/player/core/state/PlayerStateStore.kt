/*
 * Registers the given PlayerStateReducer in the wrapped store at construction and re-reads it from
 * the store on each store access.
 */
package com.bitmovin.player.core.state

internal class PlayerStateStore(private val stateStore: StateStore, playerState: PlayerStateReducer) :
    PlayerStateHolder, StateStore by stateStore {

    init {
        addState(playerState)
    }

    override val store: PlayerStateReducer
        get() = stateStore.getState(PlayerStateReducer::class, null)
}
