/*
 * Declares a single callback that receives a SurfaceTexture once one is available.
 */
package com.bitmovin.player.core.vr

import android.graphics.SurfaceTexture

interface SurfaceTextureCallback {
    fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture)
}
