/*
 * Keeps one tracked session manager per config key, prepares each manager when it is stored, and
 * releases them all together.
 */
package com.bitmovin.player.core.drm2

import androidx.media3.exoplayer.drm.DrmSessionManager

import com.bitmovin.player.api.drm.DrmConfig

internal class DrmSessionManagerCache {
    private val sessionManagers = mutableMapOf<DrmConfigKey, TrackedDrmSessionManager>()

    fun getSessionManager(drmConfig: DrmConfig): DrmSessionManager? {
        return sessionManagers[drmConfig.toDrmConfigKey()]
    }

    /**
     * Storing a second manager for the same key throws instead of replacing the one already
     * stored.
     */
    fun putSessionManager(drmConfig: DrmConfig, drmSessionManager: TrackedDrmSessionManager) {
        if (sessionManagers[drmConfig.toDrmConfigKey()] != null) {
            throw IllegalStateException("drm session manager already present for this config.")
        }

        drmSessionManager.prepare()
        sessionManagers[drmConfig.toDrmConfigKey()] = drmSessionManager
    }

    /**
     * Releasing sessions also releases each manager, and clearing the map makes later lookups miss
     * so that new managers get built.
     */
    fun releaseAll() {
        sessionManagers.values.forEach { it.releaseSessions() }
        sessionManagers.clear()
    }
}
