/*
 * Adds one source state to a delegated PlayerStore, keyed by the source's id.
 */
package com.bitmovin.player.core.state

internal class SourceStateStore(
    private val playerStore: PlayerStore,
    sourceState: SourceStateStore2,
) : PlayerStore2, PlayerStore by playerStore {
    /**
     * Initialized before the init block runs, so a null id fails before anything is registered.
     */
    private val sourceId = requireNotNull(sourceState.id) { "SourceState.id must not be null" }

    override val sourceState: SourceStateStore2
        get() = playerStore.getState(SourceStateStore2::class, sourceId)

    init {
        addState(sourceState)
    }
}
