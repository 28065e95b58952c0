/*
 * Resolves sources by matching ids kept in the player store against the registry's items. The
 * store supplies the order and the active id, and the registry supplies the objects.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.core.state.PlayerStore

internal class StoreSourceProvider(
    private val store: PlayerStore,
    private val sourceRegistry: SourceList,
) : SourceProvider {
    override val activeSource: PlayerSource get() {
        // Same lookup as pendingSource, but it throws when the active id matches no registered
        // source.
        return pendingSource ?: error("There is no active source")
    }

    override val pendingSource: PlayerSource? get() {
        val sourceId = store.playbackState.activeSourceId.value
        return getSourceById(sourceId)
    }

    override val sources: List<PlayerSource> get() {
        val sourceIds = store.playbackState.sourceIds.value
        // getSource uses first, so an id in the store with no entry in the registry throws
        // NoSuchElementException, whereas getSourceById returns null.
        return sourceIds.map { sourceId -> getSource(sourceId) }
    }

    override fun getSource(id: String): PlayerSource {
        return sourceRegistry.items.first { source -> source.id == id }
    }

    override fun getSourceById(id: String): PlayerSource? {
        return sourceRegistry.items.firstOrNull { source -> source.id == id }
    }
}
