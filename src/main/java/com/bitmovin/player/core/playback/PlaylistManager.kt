/*
 * Turns a playlist's sources into media3 MediaSources and hands them to the player engine, while
 * keeping the codec-aware track selector's per-source codec priorities and tunneling parameter in
 * step with the playlist. setPlaylist rebuilds everything: it creates every media source first,
 * resets track selection, registers priorities for each source, adjusts tunneling, and then sets
 * the engine's list. addSource and removeSource require sourceProvider to already hold sources,
 * and they adjust one source's priorities before changing the engine at an index. A media source
 * that cannot be created raises a source error exception and a failed setPlaylist raises a player
 * error exception, while a failed add or remove only emits a warning event and logs it.
 */
package com.bitmovin.player.core.playback

import android.content.Context
import android.os.Build
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import androidx.media3.exoplayer.source.MediaSource
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.vr.VrContentType
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import com.bitmovin.player.core.error.PlayerException
import com.bitmovin.player.core.errors.MessageFormatter
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.player.getInternalSources
import com.bitmovin.player.core.trackselection.CodecAwareTrackSelector
import com.bitmovin.player.core.trackselection.TrackParametersUpdater

internal class PlaylistManager(
    private val eventEmitter: PlayerEventEmitter,
    private val context: Context,
    private val playerConfig: PlayerConfig,
    private val sourceProvider: SourceProvider,
    private val trackSelector: CodecAwareTrackSelector,
    private val trackSelectorParameterConfigurator: TrackParametersUpdater,
    private val exoPlayer: PlayerEngine,
) {

    fun setPlaylist(playlistConfig: PlaylistConfig) {
        val internalSources = playlistConfig.getInternalSources()

        // The map is eager, so a source that fails to build throws out of setPlaylist before the
        // track selector or the engine is touched.
        val initializedMediaSources = internalSources.map {
            createMediaSource(it)
        }

        // Installs empty audio and video priority maps, so priorities from an earlier playlist do
        // not carry over.
        resetTrackSelection()

        for (source in playlistConfig.getInternalSources()) {
            updateCodecPriorities(source)
        }

        // Checks the sources currently known to sourceProvider, not the ones read from
        // playlistConfig.
        enableTunneling(sourceProvider.sources)

        try {
            // The second argument is true unless preloadAllSources is set. For example,
            // preloadAllSources = false passes true.
            exoPlayer.setMediaSourceList(
                initializedMediaSources,
                !playlistConfig.options.preloadAllSources,
            )
        } catch (e: Exception) {
            logger.error("could not prepare video source", e)
            // Any engine failure becomes a General player error. throwPlayerError returns Nothing,
            // so this always throws.
            throwPlayerError(e)
        }
    }

    fun addSource(source: PlayerSource, index: Int) {
        val sources = sourceProvider.sources
        // An empty source list counts as an uninitialized playlist, and the call is rejected
        // before any state changes.
        if (sources.isEmpty()) {
            throw IllegalStateException(
                "Tried to add a source to the playlist, but the playlist is not initialized",
            )
        }

        // A creation failure throws a source error here, before priorities or the engine are
        // changed.
        val mediaSource = createMediaSource(source)

        updateCodecPriorities(source)

        enableTunneling(sources)

        try {
            // Unlike setPlaylist, an engine failure here becomes a PlaylistManipulationFailed
            // warning plus a log entry, and it is not rethrown.
            exoPlayer.addMediaSource(index, mediaSource)
        } catch (e: Exception) {
            val message = "Could not add video source to playlist at index $index"
            eventEmitter.emit(
                PlayerEvent.Warning(
                    PlayerWarningCode.PlaylistManipulationFailed,
                    "$message Cause: $e",
                ),
            )
            logger.error(message, e)
        }
    }

    fun removeSource(source: PlayerSource, index: Int) {
        val sources = sourceProvider.sources
        if (sources.isEmpty()) {
            throw IllegalStateException(
                "Tried to remove a source from the playlist, but the playlist is not initialized",
            )
        }

        // Removes only this source's audio and video priorities, keyed by its id.
        clearTrackSelection(source)

        enableTunneling(sources)

        try {
            // An engine failure is handled as in addSource: a warning event and a log entry, with
            // nothing thrown.
            exoPlayer.removeMediaItem(index)
        } catch (e: Exception) {
            val message = "Could not remove video source from playlist at index $index"
            eventEmitter.emit(
                PlayerEvent.Warning(
                    PlayerWarningCode.PlaylistManipulationFailed,
                    "$message Cause: $e",
                ),
            )
            logger.error(message, e)
        }
    }

    private fun createMediaSource(source: PlayerSource): MediaSource {
        return try {
            // Builds the media source with the source's own DRM session manager provider.
            source.mediaSourceProvider.createMediaSource(source.drmSessionManagerProvider)
        } catch (e: Exception) {
            print(e)
            logger.error("could not create media source", e)
            // throwSourceError returns Nothing, so this branch always throws and the try
            // expression still has type MediaSource.
            throwSourceError(source, e)
        }
    }

    private fun resetTrackSelection() {
        // Steps run in this order: parameter override, empty codec priority maps,
        // unsupported-track warning listener, and finally the configured maximum video bitrate.
        trackSelector.setParametersOverride(trackSelectorParameterConfigurator)
        trackSelector.setAudioCodecPriorities(mutableMapOf())
        trackSelector.setVideoCodecPriorities(mutableMapOf())
        // Reports tracks that cannot be used for adaptive selection as a warning of the owning source
        trackSelector.setUnsupportedTrackListener { sourceId, track ->
            sourceProvider.getSourceById(sourceId!!)?.eventReporter?.reportSourceWarningEvent(
                SourceEvent.Warning(
                    SourceWarningCode.UnsupportedCodecOrFormat,
                    "Track not supported for automatic adaptive selection: $track",
                ),
            )
        }
        // run receives the parameters builder, and that same builder is passed to setParameters
        // after the bitrate is set.
        trackSelector.buildUponParameters().run {
            setMaxVideoBitrate(playerConfig.adaptationConfig.maxSelectableVideoBitrate)
            trackSelector.setParameters(this)
        }
    }

    private fun clearTrackSelection(source: PlayerSource) {
        trackSelector.removeVideoCodecPriorities(source.id)
        trackSelector.removeAudioCodecPriorities(source.id)
    }

    /**
     * The fallback is chosen per codec type. For example, an empty source audio list with a
     * non-empty source video list uses the player's audio list and the source's video list.
     */
    private fun updateCodecPriorities(source: PlayerSource) {
        val audioPriorities =
            source.config.audioCodecPriority.takeIf { it.isNotEmpty() }
                ?: playerConfig.playbackConfig.audioCodecPriority
        val videoPriorities =
            source.config.videoCodecPriority.takeIf { it.isNotEmpty() }
                ?: playerConfig.playbackConfig.videoCodecPriority
        // Priorities are keyed by source id, which clearTrackSelection uses to remove them.
        trackSelector.putAudioCodecPriorities(source.id, audioPriorities)
        trackSelector.putVideoCodecPriorities(source.id, videoPriorities)
    }

    private fun throwPlayerError(exception: Exception): Nothing {
        val code = PlayerErrorCode.General
        val message =
            MessageFormatter.format(context, code, exception.toString())
        throw PlayerException.PlayerErrorException(PlayerEvent.Error(code, message, exception))
    }

    private fun throwSourceError(source: PlayerSource, exception: Exception): Nothing {
        // Only UnsupportedDrmException maps to DrmUnsupported; every other exception maps to
        // General.
        val code = when (exception) {
            is UnsupportedDrmException -> SourceErrorCode.DrmUnsupported
            else -> SourceErrorCode.General
        }
        val message =
            MessageFormatter.format(context, code, exception.toString())
        // Carries the source id so the error is tied to the source that failed.
        throw PlayerException.SourceErrorException(
            source.id,
            SourceEvent.Error(code, message, exception),
        )
    }

    private fun enableTunneling(sources: List<PlayerSource>) {
        // Tunneling is only enabled when no VR source is part of the playlist
        val hasVrSource = sources.any {
            // Any content type other than None counts. A single VR source among many is enough to
            // skip the tunneling step.
            it.config.vrConfig.vrContentType != VrContentType.None
        }

        val androidVersionSupportsTunneling = EnvironmentUtil.getBuildSdkInt() >= Build.VERSION_CODES.LOLLIPOP

        // All three conditions must hold. Otherwise the parameters are left as they are, since
        // this method only ever sets tunneling to true.
        if (!hasVrSource && androidVersionSupportsTunneling && playerConfig.playbackConfig.isTunneledPlaybackEnabled) {
            trackSelector.buildUponParameters().apply {
                setTunnelingEnabled(true)
                trackSelector.setParameters(this)
            }
        }
    }
}
