package com.bitmovin.player.core.state

/**
 * A store that always contains the playback state.
 */
internal class PlaybackStore(
    private val holder: PlayerStateHolder,
    playbackState: PlayerStateStore2,
) : PlayerStore, PlayerStateHolder by holder {

    /**
     * Registers the playback state at construction, so the getter below can rely on it existing. A
     * second store built on the same holder throws StateAlreadyRegisteredException.
     */
    init {
        addState(playbackState)
    }

    override val playbackState: PlayerStateStore2
        get() = holder.getState(PlayerStateStore2::class, null)
}
