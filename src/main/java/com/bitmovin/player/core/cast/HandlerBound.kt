/*
 * Implements the remote-control API on top of the BitmovinCastManager singleton, reading its
 * connection state fresh on each access. castVideo and castStop both post the same cast dialog to
 * the main-thread handler. Only castVideo then emits CastStart, and only when showDialog returns
 * true.
 */
package com.bitmovin.player.core.cast

import android.os.Handler
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.casting.BitmovinCastManager
import com.bitmovin.player.core.events.PlayerEventEmitter

internal class HandlerBound(private val mainHandler: Handler, private val eventEmitter: PlayerEventEmitter) :
    PlaybackRequest {
    override val isCastAvailable: Boolean
        get() = BitmovinCastManager.getInstance().isCastAvailable

    override fun isConnecting(): Boolean = BitmovinCastManager.getInstance().isConnecting

    override val isCasting: Boolean
        get() = BitmovinCastManager.getInstance().isConnected

    override fun castVideo() {
        mainHandler.post { showCastDialog() }
    }

    override fun castStop() {
        mainHandler.post { showDialog() }
    }

    private fun showCastDialog() {
        if (BitmovinCastManager.getInstance().showDialog()) {
            eventEmitter.emit(PlayerEvent.CastStart())
        }
    }

    private fun showDialog() {
        BitmovinCastManager.getInstance().showDialog()
    }
}
