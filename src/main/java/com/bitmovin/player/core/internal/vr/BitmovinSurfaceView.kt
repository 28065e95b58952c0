/*
 * Ties a player's video output to the life of a SurfaceView. Registered as its own holder's
 * callback, it hands the holder to the player when the surface is created and clears it when the
 * surface is destroyed.
 */
package com.bitmovin.player.core.internal.vr

import android.content.Context
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.bitmovin.player.api.Player

/**
 * A surface that the given player renders into for as long as the surface exists.
 */
internal class BitmovinSurfaceView(context: Context?, private val player: Player?) :
    SurfaceView(context), SurfaceHolder.Callback {

    init {
        holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        player?.setSurface(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The cast selects the SurfaceHolder overload of setSurface.
        player?.setSurface(null as SurfaceHolder?)
    }
}
