/*
 * Declares a DRM session manager provider that also exposes a single DrmSessionManager as a
 * property, alongside the per-MediaItem lookup.
 */
package com.bitmovin.player.core.source

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider

internal interface SourceDrmSessionManagerProvider : DrmSessionManagerProvider {
    val drmSessionManager: DrmSessionManager

    override fun get(mediaItem: MediaItem): DrmSessionManager
}
