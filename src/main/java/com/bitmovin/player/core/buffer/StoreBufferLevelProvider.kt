/*
 * Wraps LocalBufferLevelProvider and replaces its levels with -1.0 while a remote connection is
 * connecting or connected.
 */
package com.bitmovin.player.core.buffer

import com.bitmovin.player.api.buffer.BufferLevel
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.core.r.isConnectingOrConnected
import com.bitmovin.player.core.state.PlayerStore

internal class StoreBufferLevelProvider(
    private val store: PlayerStore,
    private val localBufferLevelProvider: LocalBufferLevelProvider,
) : BufferLevelProvider {

    private val isBufferOverridden: Boolean
        get() = store.store.remoteConnection.value.isConnectingOrConnected()

    /**
     * While overridden, both level and target are -1.0, distinct from the 0.0 that
     * LocalBufferLevelProvider reports for an empty buffer.
     */
    override fun getLevel(type: BufferType, media: MediaType): BufferLevel {
        return when (isBufferOverridden) {
            true -> BufferLevel(
                -1.0,
                -1.0,
                media,
                type,
            )
            else -> localBufferLevelProvider.getLevel(type, media)
        }
    }
}
