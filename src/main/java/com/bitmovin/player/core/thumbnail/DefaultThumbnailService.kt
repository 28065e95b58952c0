/*
 * Supplies thumbnails for one source from one of three origins: a WebVTT track named in the source
 * config, image stream entries in an HLS multivariant playlist, or the DASH manifest held in the
 * player timeline. At initial load the config track is tried first, and once it starts loading,
 * thumbnailTrackLoaded shuts off both the timeline-driven HLS path and the DASH lookup in
 * getThumbnail. Timeline changes, from the listener and once at initial load, reach
 * handleTimelineChanged, which starts an HLS image playlist load only when the manifest object
 * changes. Every load cancels the previous job and clears the repository before the new tracks are
 * stored.
 */
package com.bitmovin.player.core.thumbnail

import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.hls.HlsManifest
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.dash.UrlSelector
import com.bitmovin.player.core.di.wiring.DashThumbnailProvider
import com.bitmovin.player.core.di.wiring.ThumbnailResult
import com.bitmovin.player.core.errors.SourceEventReporter
import com.bitmovin.player.core.events.SourceEventEmitterInterface
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.findPeriodIndexAtTime
import com.bitmovin.player.core.exoplayer.findWindowForSource
import com.bitmovin.player.core.exoplayer.getSourceData
import com.bitmovin.player.core.thumbnail2.ImageMediaPlaylistParser
import com.bitmovin.player.core.thumbnail2.ImageStreamInfoResult
import com.bitmovin.player.core.thumbnail2.parseImageStreamInfo
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.state.PlayerStore2
import com.bitmovin.player.core.state.onInitialLoad
import com.bitmovin.player.core.thumbnail.ThumbnailUtils.isImageParsingDisabled
import com.bitmovin.player.core.media.AttributesParser
import com.bitmovin.player.core.media.ResolutionProvider
import com.bitmovin.player.core.servicefactory.WebVttThumbnailTrackParser
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class DefaultThumbnailService(
    private val sourceId: String,
    scopeProvider: ScopeProvider,
    private val store: PlayerStore2,
    private val eventEmitter: SourceEventEmitterInterface,
    private val sourceProvider: SourceProvider,
    private val playerConfig: PlayerConfig,
    private val exoPlayer: PlayerEngine,
    private val deviceInformationProvider: ResolutionProvider,
    private val deficiencyService: SourceEventReporter,
    private val thumbnailTimelineStore: ThumbnailRepository,
    private val webVttThumbnailTrackParser: WebVttThumbnailTrackParser,
    private val impThumbnailParser: ImageMediaPlaylistParser,
    private val dashThumbnailTranslator: DashThumbnailProvider,
    private val hlsManifestParser: AttributesParser,
    private val dashBaseUrlRetrievalStrategy: UrlSelector,
) : ThumbnailProvider {

    /**
     * All loading coroutines run here, so cancelling this scope in dispose stops any load still in
     * progress.
     */
    private val scope = scopeProvider.createMainScope()
    /**
     * Most recent load, kept so the next loadThumbnails call can cancel it before clearing the
     * repository.
     */
    private var loadJob: Job? = null
    /**
     * Last HLS manifest seen, or null when the window has none; comparing against it skips reloads
     * when the timeline changes but the manifest does not.
     */
    private var currentPlaylist: HlsManifest? = null
    /**
     * Set once a config WebVTT load starts and never reset, after which timeline changes are
     * ignored and getThumbnail skips the DASH path.
     */
    private var thumbnailTrackLoaded: Boolean = false

    private val timelineListener =
        object : Player.Listener {
            override fun onTimelineChanged(
                timeline: Timeline,
                @Player.TimelineChangeReason reason: Int,
            ) {
                handleTimelineChanged(timeline)
            }
        }

    init {
        // The config track is loaded before the timeline is handled, so an existing WebVTT track
        // sets the flag and the HLS path returns early.
        store.sourceState.onInitialLoad(scope) {
            loadThumbnailTrack()
            // The current timeline is handled right away instead of waiting for the next change
            // event.
            exoPlayer.currentTimeline?.let { handleTimelineChanged(it) }
        }

        // Registered here and removed in dispose.
        exoPlayer.addListener(timelineListener)
    }

    override fun dispose() {
        exoPlayer.removeListener(timelineListener)
        scope.cancel()
        thumbnailTimelineStore.clear()
    }

    private fun loadThumbnailTrack() {
        // Without a configured thumbnail track nothing is loaded and the flag stays false.
        val thumbnailTrack = sourceProvider.getSource(sourceId).config.thumbnailTrack ?: return
        // A track without a URL only produces a warning event and a log entry, leaving the HLS and
        // DASH paths usable.
        if (thumbnailTrack.url == null) {
            val errorMessage = "Thumbnail track was provided without an url."
            eventEmitter.emit(SourceEvent.Warning(SourceWarningCode.ThumbnailLoadingFailed, errorMessage))
            ThumbnailUtils.logger.warn(errorMessage)
        } else {
            // The null check above guards this assertion.
            loadThumbnails(ThumbnailPlaylist.WebVtt(url = thumbnailTrack.url!!))
            thumbnailTrackLoaded = true
        }
    }

    override fun getThumbnail(time: Double): Thumbnail? {
        // Without a device resolution no thumbnail can be chosen, so null is returned.
        val resolution = deviceInformationProvider.getResolution() ?: return null

        if (!thumbnailTrackLoaded) {
            // The DASH path runs only when no config track was loaded and the timeline carries
            // source data for this source; otherwise the lookup falls through to the repository.
            exoPlayer.currentTimeline
                ?.let { timeline ->
                    val dashManifest = timeline.getSourceData(sourceId) ?: return@let
                    // Once source data exists, this returns directly, so when no period matches
                    // the time the result is null without consulting the repository.
                    return timeline
                        .findPeriodIndexAtTime(time, sourceId)
                        ?.let { windowEntry ->
                            when (
                                val result =
                                    dashThumbnailTranslator.getThumbnail(
                                        time,
                                        resolution,
                                        dashManifest,
                                        windowEntry,
                                        dashBaseUrlRetrievalStrategy::selectUrl,
                                    )
                            ) {
                                is ThumbnailResult.Success -> result.thumbnail
                                is ThumbnailResult.Failure -> {
                                    // A failed DASH lookup is reported as a ThumbnailParsingFailed
                                    // warning instead of throwing.
                                    deficiencyService.reportSourceWarningEvent(
                                        SourceEvent.Warning(
                                            code = SourceWarningCode.ThumbnailParsingFailed,
                                            message = result.message,
                                        ),
                                    )
                                    null
                                }
                            }
                        }
                }
        }
        // Serves WebVTT and HLS tracks, and any case where the timeline or DASH source data is
        // missing.
        return thumbnailTimelineStore.getThumbnail(time, resolution)
    }

    private fun isUnloaded(): Boolean = store.sourceState.loadingState.value == LoadingState.Unloaded

    private fun handleTimelineChanged(timeline: Timeline) {
        if (thumbnailTrackLoaded) {
            return
        }
        if (isUnloaded()) {
            return
        }

        // A missing window gives a null playlist, which is then stored and loads nothing.
        val tag = timeline.findWindowForSource(sourceId)
        val playlistState = tag?.manifest as? HlsManifest

        // Equal manifests, including both null, mean nothing new to load.
        if (currentPlaylist == playlistState) {
            return
        }
        // Updated before the live check, so a skipped live manifest is not checked again until it
        // changes.
        currentPlaylist = playlistState

        // Live windows skip image parsing unless the tweaks config enables it.
        val imageParsingDisabledForLive = tag?.isImageParsingDisabled(playerConfig.tweaksConfig) ?: false

        if (imageParsingDisabledForLive) {
            return
        }

        currentPlaylist?.also {
            maybeLoadImp(it)
        }
    }

    private fun maybeLoadImp(state: HlsManifest) {
        scope.launch {
            // Only EXT-X-IMAGE-STREAM-INF tags of the multivariant playlist are parsed.
            val parsedPlaylists = state.multivariantPlaylist.tags.filter { tag ->
                tag.startsWith("#EXT-X-IMAGE-STREAM-INF")
            }.mapNotNull {
                // A tag that fails to parse is reported and dropped, so the other entries still
                // load; an empty list is still passed on.
                when (val result = hlsManifestParser.parseImageStreamInfo(it)) {
                    is ImageStreamInfoResult.Success -> result.imageStreamInfo
                    is ImageStreamInfoResult.Failure -> {
                        deficiencyService.reportSourceWarningEvent(result.warning)
                        null
                    }
                }
            }

            val imgPlaylist = ThumbnailPlaylist.ImageMediaPlaylist(
                baseUri = state.multivariantPlaylist.baseUri,
                playlists = parsedPlaylists,
            )
            loadThumbnails(imgPlaylist)
        }
    }

    private fun loadThumbnails(playlistData: ThumbnailPlaylist) {
        // Cancelling first stops a stale parse from storing its tracks after the clear below.
        loadJob?.cancel(null)
        // Cleared at once, so the repository serves no thumbnails until the new parse finishes.
        thumbnailTimelineStore.clear()
        scope
            .launch {
                val tracks = when (playlistData) {
                    is ThumbnailPlaylist.WebVtt -> webVttThumbnailTrackParser.parse(playlistData)
                    is ThumbnailPlaylist.ImageMediaPlaylist -> impThumbnailParser.parse(playlistData)
                }
                // The repository was cleared above, so its content becomes these tracks.
                thumbnailTimelineStore.setTracks(tracks)
            }
            .also { loadJob = it }
    }
}
