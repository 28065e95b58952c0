/*
 * Tracks which item the cast receiver is playing and passes the matching source to the sink.
 * onRemoteMediaClient stores the receiver's current item id in an observed property. When the id
 * changes and the mapper is ready, the mapped source loads at once; otherwise the load waits for
 * the mapper's ready callback, onMappingChanged.
 */
package com.bitmovin.player.core.cast

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.bitmovin.player.core.playback.PlayerSource
import kotlin.properties.Delegates

internal class CastItemTracker(
    private val castSourcesMapper: CastController,
    private val castSourcesManager: CastSink
) : CastSessionListener {
    private var pendingMappingChange = false
    private var currentItemId: Int? by Delegates.observable(null) { _, old, new ->
        val isReady = castSourcesMapper.isReady()
        if (old != new && isReady) {
            pendingMappingChange = false
            castSourcesManager.loadItem(castSourcesMapper.getItem(new ?: -1))
        } else {
            // Reached when the id is unchanged or the mapper is not ready, and only the not-ready
            // case leaves a load pending.
            pendingMappingChange = isReady.not()
        }
    }

    val currentSource: PlayerSource?
        get() = castSourcesMapper.getItem(currentItemId ?: -1)

    private var lastItemIndex = -1

    init {
        castSourcesMapper.addReadyCallback(::onMappingChanged)
    }

    fun onMappingChanged() {
        if (castSourcesMapper.isReady() && pendingMappingChange) {
            pendingMappingChange = false
            castSourcesManager.loadItem(currentSource)
        }
    }

    override fun reset() {
        pendingMappingChange = false
        currentItemId = null
        lastItemIndex = -1
    }

    override fun onRemoteMediaClient(client: RemoteMediaClient?) {
        val mediaStatus = client?.mediaStatus
        currentItemId = mediaStatus?.currentItemId
    }
}
