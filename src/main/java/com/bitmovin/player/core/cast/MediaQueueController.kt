package com.bitmovin.player.core.cast

import com.bitmovin.player.base.internal.util.ScopeProvider
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.media.MediaQueue
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

internal class MediaQueueController(
    private val mediaQueue: MediaQueue,
    private val scopeProvider: ScopeProvider,
) : MediaQueue.Callback(), MediaQueueProxy {
    private val scope = scopeProvider.createMainScope("MediaQueueWrapper")
    /**
     * Rendezvous channel: each send suspends until a getItemAtIndex caller receives it, so updates
     * are never buffered.
     */
    private val indexChannel = Channel<Int>()
    private val updatedIndexes = MutableSharedFlow<Int>()

    init {
        mediaQueue.registerCallback(this)
    }

    override fun count(): Int {
        return mediaQueue.itemCount
    }

    /**
     * Unregisters first so no new updates arrive, then cancels the channel and the scope, which
     * makes a suspended getItemAtIndex fail with cancellation.
     */
    fun release() {
        mediaQueue.unregisterCallback(this)

        indexChannel.cancel()
        scope.cancel()
    }

    override suspend fun getItemAtIndex(index: Int): MediaQueueItem? =
        withContext(scopeProvider.dispatchers.main) {
            val item = mediaQueue.getItemAtIndex(index)

            if (item != null) {
                return@withContext item
            }

            // An out-of-range index returns null at once, because no update would ever arrive for
            // it.
            if (index < 0 || index >= mediaQueue.itemCount) {
                return@withContext null
            }

            // Wait until the item at this index has been updated
            // Every waiter sees every update, so updates for other indexes stay visible to others.
            scope.async(start = CoroutineStart.UNDISPATCHED) {
                updatedIndexes.first { it == index }
            }.await()

            mediaQueue.getItemAtIndex(index)
        }

    override fun itemsUpdatedAtIndexes(indexes: IntArray) {
        // Sending is launched because emit suspends until the waiters take the index, and the
        // callback must not block.
        scope.launch {
            for (i in indexes) {
                updatedIndexes.emit(i)
            }
        }
    }

    override fun mediaQueueWillChange() {}
    override fun mediaQueueChanged() {}
    override fun itemsReloaded() {}
    override fun itemsRemovedAtIndexes(indexes: IntArray) {}
    override fun itemsInsertedInRange(index: Int, span: Int) {}

    override fun close() = release()
}
