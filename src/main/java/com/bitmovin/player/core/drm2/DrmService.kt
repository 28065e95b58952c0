package com.bitmovin.player.core.drm2

import com.bitmovin.player.base.internal.Disposable

/**
 * Reports the DRM data that a source's manifests carry, for as long as the source is loaded.
 */
internal interface DrmService : Disposable
