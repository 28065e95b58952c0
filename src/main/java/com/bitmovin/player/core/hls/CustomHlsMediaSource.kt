/*
 * Makes HLS playback build a CustomHlsMediaPeriod in place of the stock HlsMediaSource period. The
 * nested factory is the entry point: createMediaSource builds the playlist tracker and a
 * CustomHlsMediaSource. The player then calls createPeriod on that source for each period id,
 * which hands the source's inherited settings to the new period. Both the source and the period
 * are built with a null CMCD configuration, so no CMCD configuration reaches them from here.
 */
package com.bitmovin.player.core.hls

import androidx.media3.common.MediaItem
import androidx.media3.common.StreamKey
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.hls.HlsDataSourceFactory
import androidx.media3.exoplayer.hls.HlsExtractorFactory
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.hls.playlist.FilteringHlsPlaylistParserFactory
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.exoplayer.source.CompositeSequenceableLoaderFactory
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.Allocator
import androidx.media3.exoplayer.upstream.CmcdConfiguration
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

/**
 * Extension of [HlsMediaSource] with the necessary overrides in order to use [CustomHlsMediaPeriod]
 */
internal class CustomHlsMediaSource(
    mediaItem: MediaItem,
    dataSourceFactory: HlsDataSourceFactory,
    extractorFactory: HlsExtractorFactory,
    compositeSequenceableLoaderFactory: CompositeSequenceableLoaderFactory,
    cmcdConfiguration: CmcdConfiguration?,
    drmSessionManager: DrmSessionManager,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    playlistTracker: HlsPlaylistTracker,
    elapsedRealTimeOffsetMs: Long,
    allowChunklessPreparation: Boolean,
    @HlsMediaSource.MetadataType metadataType: Int,
    useSessionKeys: Boolean,
    timestampAdjusterInitializationTimeoutMs: Long,
) : HlsMediaSource(
    mediaItem,
    dataSourceFactory,
    extractorFactory,
    compositeSequenceableLoaderFactory,
    cmcdConfiguration,
    drmSessionManager,
    loadErrorHandlingPolicy,
    playlistTracker,
    elapsedRealTimeOffsetMs,
    allowChunklessPreparation,
    metadataType,
    useSessionKeys,
    timestampAdjusterInitializationTimeoutMs,
) {
    /**
     * Builds the period from fields inherited from HlsMediaSource, plus event dispatchers that are
     * bound to this period id.
     */
    override fun createPeriod(
        id: MediaSource.MediaPeriodId,
        allocator: Allocator,
        startPositionUs: Long,
    ): MediaPeriod {
        // Media source events from the period are reported under this id.
        val mediaSourceEventDispatcher = createEventDispatcher(id)

        // DRM session events are tagged with the same period id, kept separate from the media
        // events.
        val drmEventDispatcher = createDrmEventDispatcher(id)

        // cmcdConfiguration is passed as null here no matter what the source was built with.
        return CustomHlsMediaPeriod(
            extractorFactory,
            playlistTracker,
            dataSourceFactory,
            mediaTransferListener,
            cmcdConfiguration = null,
            drmSessionManager,
            drmEventDispatcher,
            loadErrorHandlingPolicy,
            mediaSourceEventDispatcher,
            allocator,
            compositeSequenceableLoaderFactory,
            allowChunklessPreparation,
            metadataType,
            useSessionKeys,
            playerId,
            timestampAdjusterInitializationTimeoutMs,
        )
    }

    /**
     * Mirrors HlsMediaSource.Factory's source creation, but returns a CustomHlsMediaSource so the
     * period override above takes effect.
     */
    class HlsMediaSourceFactory(hlsDataSourceFactory: HlsDataSourceFactory) :
        HlsMediaSource.Factory(hlsDataSourceFactory) {
        override fun createMediaSource(mediaItem: MediaItem): HlsMediaSource {
            // Throws IllegalStateException when the item has no local configuration. This is what
            // lets the !! on the next use never fail.
            checkNotNull(mediaItem.localConfiguration)
            var playlistParserFactory = playlistParserFactory
            val streamKeys: List<StreamKey> = mediaItem.localConfiguration!!.streamKeys
            // An empty stream key list keeps the configured parser factory unchanged. Non-empty
            // keys wrap it so that parsed playlists are limited to those keys.
            if (!streamKeys.isEmpty()) {
                playlistParserFactory = FilteringHlsPlaylistParserFactory(playlistParserFactory, streamKeys)
            }
            if (cmcdConfigurationFactory != null) {
                cmcdConfigurationFactory!!.a()
            }
            // Uses Kotlin's get operator, so the DRM manager is chosen per media item by the
            // provider.
            val drmSessionManager = drmSessionManagerProvider[mediaItem]
            // The tracker is built with the possibly filtering parser factory, so every playlist
            // it loads is already narrowed to the stream keys.
            val hlsPlaylistTracker = playlistTrackerFactory.createTracker(
                hlsDataSourceFactory,
                loadErrorHandlingPolicy,
                playlistParserFactory,
            )

            // The source is created with a null CMCD configuration, just as the period is.
            return CustomHlsMediaSource(
                mediaItem,
                hlsDataSourceFactory,
                extractorFactory,
                compositeSequenceableLoaderFactory,
                cmcdConfiguration = null,
                drmSessionManager,
                loadErrorHandlingPolicy,
                hlsPlaylistTracker,
                elapsedRealTimeOffsetMs,
                allowChunklessPreparation,
                metadataType,
                useSessionKeys,
                timestampAdjusterInitializationTimeoutMs,
            )
        }
    }
}
