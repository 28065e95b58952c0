package com.bitmovin.player.core.playback

import com.bitmovin.player.core.state.PlayerStore

internal class StoreSourceProvider(
    private val store: PlayerStore,
    private val sourceRegistry: SourceList,
) : SourceProvider {
    override fun getActiveSource(): PlayerSource {
        // The active source is the source whose id the store holds as active; failing to find it
        // in the registry is an error here.
        return getPendingSource() ?: error("There is no active source")
    }

    override fun getPendingSource(): PlayerSource? {
        val sourceId = store.playbackState.activeSourceId.value
        return getSourceById(sourceId)
    }

    override fun getSources(): List<PlayerSource> {
        val sourceIds = store.playbackState.sourceIds.value
        // Follows the store's order of ids; throws if an id has no matching registered source.
        return sourceIds.map { sourceId -> getSource(sourceId) }
    }

    override fun getSource(id: String): PlayerSource {
        return sourceRegistry.getItems().first { source -> source.id == id }
    }

    override fun getSourceById(id: String): PlayerSource? {
        return sourceRegistry.getItems().firstOrNull { source -> source.id == id }
    }
}
