/*
 * Layers store access: PlayerStore adds playback state to the state holder, and PlayerStore2 adds
 * the state of one source.
 */
package com.bitmovin.player.core.state

/**
 * The store of a player: the player state and the playback state are always in it.
 */
internal interface PlayerStore : PlayerStateHolder {
    val playbackState: PlayerStateStore2
}

/**
 * The store of a player seen from one source: also holds that source's state.
 */
internal interface PlayerStore2 : PlayerStore {
    val sourceState: SourceStateStore2
}
