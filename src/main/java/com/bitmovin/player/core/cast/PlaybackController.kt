/*
 * Keeps a map from each player source to the cast media queue item id at the same position, so
 * callers can translate between the two. The map is rebuilt when the remote connection becomes
 * connected and whenever the queue reports an insert, removal, update or change. On disconnect the
 * queue callback is unregistered, and destroy also empties the map and cancels the scope. Every
 * reassignment of the map fires the single ready callback.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.source.Source
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.r.ConnectionState
import com.bitmovin.player.core.state.PlayerStateHolder
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.MediaQueue
import kotlin.properties.Delegates
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
internal class PlaybackController(
    private val castContext: CastContext,
    private val sourceProvider: SourceProvider,
    private val store: PlayerStateHolder,
    scopeProvider: ScopeProvider,
) : MediaQueue.Callback(), CastController {
    private var onMappingChanged: (() -> Unit)? = null
    private val scope = scopeProvider.createMainScope()

    /**
     * Every assignment, including an empty map, invokes onMappingChanged, so the callback also
     * fires when readiness is lost.
     */
    private var sourceCastIdMapping by Delegates.observable(mapOf<PlayerSource, Int>()) { _, _, _ ->
        onMappingChanged?.invoke()
    }

    init {
        scope.launch {
            store.store.remoteConnection.flow.collect {
                when (it) {
                    ConnectionState.Disconnected -> unregisterListener()
                    ConnectionState.Connected -> {
                        // Clearing first drops ids from an earlier session before the queue is
                        // read again.
                        sourceCastIdMapping = mapOf()
                        // Unregistering before registering keeps this callback from being
                        // registered more than once across repeated connections.
                        this@PlaybackController.reRegisterListenerSelf()
                        updateMappings()
                    }
                    else -> { /* nothing to do */ }
                }
            }
        }
    }

    /**
     * Only one callback is kept; a later call replaces the earlier one.
     */
    override fun addReadyCallback(callback: () -> Unit) {
        onMappingChanged = callback
    }

    /**
     * Ready means every source has an id; with no sources the map is empty and this is false.
     */
    override fun isReady(): Boolean = sourceCastIdMapping.isNotEmpty() && sourceCastIdMapping.size == sourceProvider.sources.size

    override fun getItemId(source: Source): Int? = sourceCastIdMapping[source]
    /**
     * Reverse lookup scans the entries linearly and returns null when no source holds the id.
     */
    override fun getItem(castItemId: Int): PlayerSource? = sourceCastIdMapping.entries.firstOrNull { it.value == castItemId }?.key

    override fun destroy() {
        this.unregisterListener()
        sourceCastIdMapping = mapOf()
        scope.cancel()
    }

    override fun itemsInsertedInRange(insertIndex: Int, insertCount: Int) = updateMappings()
    override fun itemsRemovedAtIndexes(indexes: IntArray) = updateMappings()
    override fun itemsUpdatedAtIndexes(indexes: IntArray) = updateMappings()
    override fun mediaQueueChanged() = updateMappings()

    private fun updateMappings() {
        // Without a media queue the previous mapping is left as it was.
        val mediaQueue = castContext.getMediaQueue() ?: return
        val sources = sourceProvider.sources
        val castItemIds = mediaQueue.itemIds.toTypedArray()
        // Mapping is purely positional, so when the counts differ, say 3 sources and 2 queue
        // items, no pair can be trusted and the map is emptied.
        if (castItemIds.size != sources.size) {
            sourceCastIdMapping = emptyMap()
            return
        }

        sourceCastIdMapping = sources.zip(castItemIds).toMap()
    }

    private fun reRegisterListenerSelf() {
        val mediaQueue = castContext.getMediaQueue() ?: return

        mediaQueue.unregisterCallback(this)
        mediaQueue.registerCallback(this)
    }

    private fun unregisterListener() {
        val mediaQueue = castContext.getMediaQueue() ?: return

        mediaQueue.unregisterCallback(this)
    }
}
