/*
 * Turns player sources into Cast receiver queue operations: loading a whole playlist, inserting
 * one source, or removing one. Each operation needs an active cast session, and insert and remove
 * also need its remote media client. Without them the call returns silently. loadPlaylist fills in
 * any unset autoplay, start index and start offset from the player config and the pending source,
 * then hands everything to the media loader.
 */
package com.bitmovin.player.core.cast

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.MediaQueueItem
import org.json.JSONObject
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.media.ComponentFactory
import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.player.getInternalSources

internal class CastSourceLoader(
    private val playerConfig: PlayerConfig,
    private val dependencyCreator: ComponentFactory,
    private val sourceProvider: SourceProvider,
    private val castContext: CastContext,
    private val castMediaLoader: CastMediaLoader,
    private val castSourcesMapper: CastController
) {

    fun loadPlaylist(
        playlistConfig: PlaylistConfig,
        playbackSpeed: Double,
        autoplay: Boolean? = null,
        startIndex: Int? = null,
        startOffset: Double? = null,
        forceLoadCall: Boolean = false
    ) {
        val currentSource = sourceProvider.pendingSource

        val castSession = castContext.getCastSession() ?: return
        val castPlaylistConfig = playlistConfig.getInternalSources()

        val remoteControlConfig = playerConfig.remoteControlConfig
        val autoplay = autoplay ?: playerConfig.playbackConfig.isAutoplayEnabled
        // For example, sources [A, B, C] with pending source B give index 1. If the pending source
        // is missing or null, indexOfFirst yields -1 and coerceAtLeast turns it into 0, so
        // playback starts at the first item.
        val startIndex = startIndex ?: playlistConfig.sources.indexOfFirst { it == currentSource }.coerceAtLeast(0)
        // Stays null when there is no pending source or its options set no start offset.
        val startOffset = startOffset ?: currentSource?.config?.options?.startOffset
        castMediaLoader.loadMediaQueue(
            castSession,
            castPlaylistConfig,
            remoteControlConfig,
            autoplay,
            playbackSpeed,
            startIndex,
            startOffset,
            forceLoadCall
        )
    }

    fun queueSource(source: PlayerSource, index: Int) {
        val castSession = castContext.getCastSession() ?: return
        val remoteSessionClient = castSession.remoteMediaClient ?: return
        val queueItems = arrayOf(
            MediaQueueItem.Builder(
                dependencyCreator.createSourceItem(source.config, playerConfig.remoteControlConfig).toMediaInfo()
            ).build()
        )

        // The index is resolved against the receiver's current queue item ids, so the new item is
        // inserted before the item now at that position; an id of 0 is the Cast SDK's invalid item
        // id, which appends at the end.
        val queue = remoteSessionClient.mediaQueue
        // 0 when the index lies outside the queue
        val beforeQueueItemId =
            if (index < queue.itemCount && index >= 0) queue.getItemIds()[index] else 0

        remoteSessionClient.queueInsertItems(
            queueItems,
            beforeQueueItemId,
            // The cast SDK served here takes the custom data as non-null: none is an empty object.
            org.json.JSONObject()
        )
    }

    fun removeSource(source: Source) {
        val castSession = castContext.getCastSession() ?: return
        val remoteSessionClient = castSession.remoteMediaClient ?: return

        // Sources with no mapped receiver item id are ignored.
        val itemIdToRemove = castSourcesMapper.getItemId(source) ?: return

        remoteSessionClient.queueRemoveItem(itemIdToRemove, JSONObject())
    }
}
