/*
 * Declares an interface that pairs a state store with a PlayerStateReducer.
 */
package com.bitmovin.player.core.state

internal interface PlayerStateHolder : StateStore {
    val store: PlayerStateReducer
}
