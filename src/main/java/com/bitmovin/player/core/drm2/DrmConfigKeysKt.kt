/*
 * Reduces a DRM config to the fields used as cache key.
 */
package com.bitmovin.player.core.drm2

import com.bitmovin.player.api.drm.DrmConfig

internal fun DrmConfig.toDrmConfigKey(): DrmConfigKey {
    return DrmConfigKey(uuid, licenseUrl, shouldKeepDrmSessionsAlive)
}
