/*
 * Turns the player's sources into Cast queue data, and checks whether a receiver's queue already
 * holds the same sources in the same order. Both paths build each source's item through the
 * ComponentFactory with the same RemoteControlConfig.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.core.media.ComponentFactory
import com.bitmovin.player.core.playback.PlayerSource
import com.google.android.gms.cast.MediaQueueData
import com.google.android.gms.cast.MediaQueueItem
import kotlin.io.use

internal class Playlist(
    private val sources: List<PlayerSource>,
    private val remoteControlConfig: RemoteControlConfig,
    private val dependencyCreator: ComponentFactory,
) {

    suspend fun isMediaQueueEqual(mediaQueue: MediaQueueProxy) = mediaQueue.compareMediaQueue()

    fun buildLoadRequest(startIndex: Int): MediaQueueData {
        val mediaQueueData = MediaQueueData.Builder()
        val mediaQueueItems = sources
            .map {
                // Every item is set to autoplay, so the receiver moves on through the queue by
                // itself.
                MediaQueueItem.Builder(
                    dependencyCreator.createSourceItem(it.config, remoteControlConfig).toMediaInfo(),
                )
                    .apply { setAutoplay(true) }
                    .build()
            }

        mediaQueueData.setItems(mediaQueueItems)
        mediaQueueData.setStartIndex(startIndex)

        return mediaQueueData.build()
    }

    private suspend fun MediaQueueProxy.compareMediaQueue(): Boolean {
        val count = count()

        // A differing count returns false before any item is fetched, and the proxy is not closed
        // on this path.
        if (sources.count() != count) {
            return false
        }

        // use closes the proxy once the comparison finishes or throws.
        return use {
            val isSameList = sources
                .map {
                    dependencyCreator.createSourceItem(it.config, remoteControlConfig)
                }
                .withIndex()
                .all { (index, sourceItem) ->
                    val contentId = getItemAtIndex(index)?.media?.contentId ?: ""

                    sourceItem.matchesContentId(contentId)
                }

            isSameList
        }
    }
}
