package com.bitmovin.player.core.source

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.drm.DrmSessionManager
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.drm2.DrmSessionManagerProvider
import com.bitmovin.player.core.events.SourceEventEmitterInterface
import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.state.PlayerStore

internal class DrmSessionProvider(
    private val sourceId: String,
    private val playerConfig: PlayerConfig,
    private val playbackSessionStore: PlayerStore,
    private val sourceProvider: SourceProvider,
    private val drmSessionManagerProvider: DrmSessionManagerProvider,
    private val eventEmitter: SourceEventEmitterInterface,
) : SourceDrmSessionManagerProvider {
    override fun get(mediaItem: MediaItem): DrmSessionManager = drmSessionManager

    /**
     * Resolved on every access, so a change to the playlist order changes which previous source is
     * considered.
     */
    override val drmSessionManager: DrmSessionManager
        get() = reuseOrCreateDrmSession(sourceProvider.getSource(sourceId)) {
            // The source directly preceding this one in the playlist
            playbackSessionStore.playbackState.sourceIds.value
                .zipWithNext { previous, current ->
                    previous.takeIf { current == sourceId }
                }
                .firstOrNull { it != null }
                ?.let { sourceProvider.getSource(it).drmSessionManagerProvider.drmSessionManager }
        }

    /**
     * Returns a DRM session manager that should be used for the given source. This returns
     * either a new session, or reuses an existing session, depending on the given source.
     *
     * @param source The source requesting the DRM session.
     * @param drmSessionManagerFactory Function that returns the DRM session manager of a previous source
     *   that can be reused, otherwise `null`.
     */
    private fun reuseOrCreateDrmSession(
        source: PlayerSource,
        drmSessionManagerFactory: () -> DrmSessionManager?,
    ): DrmSessionManager {
        // A previous session is only reused when the tweak is on and this source has no DRM
        // configuration of its own.
        val reusedSession: DrmSessionManager? =
            if (playerConfig.tweaksConfig.useDrmSessionForClearSources && source.config.drmConfig == null) {
                drmSessionManagerFactory()
            } else {
                null
            }

        if (reusedSession != null) {
            eventEmitter.emit(
                SourceEvent.Info("Reusing DRM session from previous source for current clear source."),
            )
        }

        // Falls back to a session manager created for this source when nothing can be reused.
        return reusedSession ?: drmSessionManagerProvider.getDrmSessionManager(source)
    }
}
