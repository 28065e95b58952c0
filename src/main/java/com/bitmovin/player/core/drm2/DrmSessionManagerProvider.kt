/*
 * Gives each player source the DRM session manager it should play with.
 */
package com.bitmovin.player.core.drm2

import androidx.media3.exoplayer.drm.DrmSessionManager

import com.bitmovin.player.core.playback.PlayerSource

internal interface DrmSessionManagerProvider {
    fun getDrmSessionManager(source: PlayerSource): DrmSessionManager
}
