/*
 * Builds a MediaSource once the DRM session manager provider to use is known.
 */
package com.bitmovin.player.core.datasource

import androidx.media3.exoplayer.source.MediaSource

internal interface DrmAwareMediaSourceProvider {
    fun createMediaSource(drmSessionManagerProvider: androidx.media3.exoplayer.drm.DrmSessionManagerProvider): MediaSource
}
