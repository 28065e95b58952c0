/*
 * Buffer API backed by the player state store: target levels are written as playback actions,
 * while the levels it reports are always zero.
 */
package com.bitmovin.player.core.buffer

import com.bitmovin.player.api.buffer.BufferApi
import com.bitmovin.player.api.buffer.BufferLevel
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.core.r.isConnectingOrConnected
import com.bitmovin.player.core.state.PlaybackAction
import com.bitmovin.player.core.state.PlayerStateHolder

internal class StoreBufferApi(private val store: PlayerStateHolder) : BufferApi {

    /**
     * True while a remote connection is connecting or connected; during that time setTargetLevel
     * returns without dispatching.
     */
    private val isBufferOverridden: Boolean
        get() = store.store.remoteConnection.value.isConnectingOrConnected()

    /**
     * Returns zero for both level and target, whatever the state.
     */
    override fun getLevel(type: BufferType, media: MediaType): BufferLevel {
        return BufferLevel(0.0, 0.0, media, type)
    }

    override fun setTargetLevel(type: BufferType, targetLevel: Double) {
        when (isBufferOverridden) {
            true -> return
            else -> {
                // Each buffer type maps to its own playback action carrying the requested level
                // unchanged.
                when (type) {
                    BufferType.ForwardDuration -> store.dispatch(
                        PlaybackAction.SetForwardTargetBufferLevel(
                            level = targetLevel,
                        ),
                    )
                    BufferType.BackwardDuration -> store.dispatch(
                        PlaybackAction.SetBackwardTargetBufferLevel(
                            level = targetLevel,
                        ),
                    )
                }
            }
        }
    }

}
