package com.bitmovin.player.core.state

/**
 * A store that always contains the playback state.
 */
internal class PlaybackStore(
    private val store: PlayerStateHolder,
    playbackState: PlayerStateStore2,
) : PlayerStore, PlayerStateHolder by store {

    /**
     * Registers the playback state at construction, so the getter below can rely on it existing. A
     * second store built on the same holder throws StateAlreadyRegisteredException.
     */
    init {
        addState(playbackState)
    }

    override val playbackState: PlayerStateStore2
        get() = store.getState(PlayerStateStore2::class, null)
}
