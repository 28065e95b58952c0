/*
 * Chooses the DrmSessionManager a source plays with. A source without a DRM config gets the
 * unsupported manager. With a config, the manager is either built fresh on every call or, when
 * sessions should be kept alive, taken from the shared cache keyed by the config, and a new
 * tracked manager is stored on a miss. Building a manager picks a license callback by config type,
 * applies the clear-content tweaks, enables multiple sessions and, for offline sources with a
 * stored id, switches to playback from the offline license.
 */
package com.bitmovin.player.core.drm2

import android.content.Context

import androidx.media3.common.C
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.MediaDrmCallback

import com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException
import com.bitmovin.player.api.drm.ClearKeyConfig
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.core.R
import com.bitmovin.player.core.datasource.createEventListener
import com.bitmovin.player.core.drm.ClearKeyMediaDrmProvider
import com.bitmovin.player.core.drm.DrmLicenseRequest
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.util2.DrmHelper
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.playback.PlayerSource

internal class DefaultDrmSessionManagerProvider(
    private val drmSessionManagerCache: DrmSessionManagerCache,
    private val context: Context,
    private val configService: ConfigService,
    private val eventEmitter: PlayerEventEmitter,
) : DrmSessionManagerProvider {
    override fun getDrmSessionManager(source: PlayerSource): DrmSessionManager {
        source.config.drmConfig?.let { drmConfig ->
            val sessionManagerMaybe = when (drmConfig.shouldKeepDrmSessionsAlive) {
                // The cache is checked first. On a hit the cached manager is returned unchanged;
                // on a miss a new manager is wrapped, stored and returned. An info event reports
                // which case occurred.
                true -> drmSessionManagerCache.getSessionManager(drmConfig).also {
                    val message = when (it) {
                        null -> "No DRM session to reuse, creating new one."
                        else -> "Reusing DRM session."
                    }
                    eventEmitter.emit(PlayerEvent.Info(message))
                } ?: TrackedDrmSessionManager(createDefaultDrmSessionManager(source))
                    .also { drmSessionManagerCache.putSessionManager(drmConfig, it) }

                // Without keep-alive, each call builds a new manager that is never cached.
                false -> createDefaultDrmSessionManager(source)
                else -> DrmSessionManager.DRM_UNSUPPORTED
            }

            return sessionManagerMaybe
        }

        return DrmSessionManager.DRM_UNSUPPORTED
    }

    /**
     * Requires a DRM config. The callback is created first, so a missing or unsupported config
     * throws before any builder work.
     */
    private fun createDefaultDrmSessionManager(source: PlayerSource): DefaultDrmSessionManager {
        val config = source.config
        val drmConfig = config.drmConfig
        val mediaDrmCallback = createMediaDrmCallback(source)

        drmConfig.let {
            // a missing drm config was already rejected by createMediaDrmCallback
            val drmSessionManagerBuilder = DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(
                    drmConfig!!.uuid,
                    DrmLicenseRequest(source.eventReporter, drmConfig),
                )

            val tweaksConfig = configService.config.tweaksConfig
            // Either tweak makes clear video and audio tracks also go through DRM sessions.
            if (tweaksConfig.useDrmSessionForClearPeriods || tweaksConfig.useDrmSessionForClearSources) {
                drmSessionManagerBuilder.setUseDrmSessionsForClearContent(
                    C.TRACK_TYPE_VIDEO,
                    C.TRACK_TYPE_AUDIO,
                )
            }
            // Allows the manager to hold several sessions at the same time instead of one.
            drmSessionManagerBuilder.setMultiSession(true)

            val sessionManager = drmSessionManagerBuilder.build(mediaDrmCallback)

            if (config is OfflineSourceConfig) {
                // Playback mode with the stored id makes the manager use the offline license,
                // while sources without an id keep the default mode.
                config.drmId?.let { drmOfflineId ->
                    sessionManager.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, drmOfflineId)
                    eventEmitter.emit(PlayerEvent.Info("Using offline license key for playback."))
                }
            }

            return sessionManager
        }
    }

    private fun createMediaDrmCallback(source: PlayerSource): MediaDrmCallback {
        val drmConfig = source.config.drmConfig

        // Widevine gets a network callback whose warnings go to the source's emitter, and ClearKey
        // gets a local provider. Any other config, or none, throws UnsupportedDrmException.
        return when (drmConfig) {
            is WidevineConfig -> DrmHelper.createMediaDrmCallback(
                drmConfig,
                Util.getUserAgent(context, context.getString(R.string.app_name)),
                createEventListener(source.eventEmitter),
                configService.config.networkConfig,
            ) { code, message ->
                source.eventEmitter.emit(SourceEvent.Warning(code, message))
            }

            is ClearKeyConfig -> ClearKeyMediaDrmProvider(drmConfig)

            else -> throw UnsupportedDrmException(1)
        }
    }
}
