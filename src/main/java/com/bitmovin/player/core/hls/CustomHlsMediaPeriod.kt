/*
 * Builds HLS media periods whose per-track loaders tag their requests by track. For each track
 * group, the base period asks buildSampleStreamWrapper for a wrapper. The override gives the chunk
 * source a data source factory that rewrites the generic media data type into a track-specific
 * one. It returns an ErrorAwareLoader in place of the stock wrapper, while every constructor
 * argument passes through to HlsMediaPeriod unchanged.
 */
package com.bitmovin.player.core.hls

import androidx.media3.exoplayer.analytics.PlayerId
import android.net.Uri
import androidx.media3.common.DrmInitData
import androidx.media3.common.Format
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.exoplayer.hls.HlsChunkSource
import androidx.media3.exoplayer.hls.HlsDataSourceFactory
import androidx.media3.exoplayer.hls.HlsExtractorFactory
import androidx.media3.exoplayer.hls.HlsMediaPeriod
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper
import androidx.media3.exoplayer.source.CompositeSequenceableLoaderFactory
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.upstream.Allocator
import androidx.media3.exoplayer.upstream.CmcdConfiguration

/**
 * Adds no state of its own. The fields read in buildSampleStreamWrapper, such as extractorFactory,
 * allocator and timestampAdjusterProvider, come from the superclass.
 */
internal class CustomHlsMediaPeriod(
    extractorFactory: HlsExtractorFactory,
    playlistTracker: HlsPlaylistTracker,
    dataSourceFactory: HlsDataSourceFactory,
    mediaTransferListener: TransferListener?,
    cmcdConfiguration: CmcdConfiguration?,
    drmSessionManager: DrmSessionManager,
    drmEventDispatcher: DrmSessionEventListener.EventDispatcher,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    eventDispatcher: MediaSourceEventListener.EventDispatcher,
    allocator: Allocator,
    compositeSequenceableLoaderFactory: CompositeSequenceableLoaderFactory,
    allowChunklessPreparation: Boolean,
    metadataType: Int,
    useSessionKeys: Boolean,
    playerId: PlayerId,
    timestampAdjusterInitializationTimeoutMs: Long
) : HlsMediaPeriod(
    extractorFactory,
    playlistTracker,
    dataSourceFactory,
    mediaTransferListener,
    cmcdConfiguration,
    drmSessionManager,
    drmEventDispatcher,
    loadErrorHandlingPolicy,
    eventDispatcher,
    allocator,
    compositeSequenceableLoaderFactory,
    allowChunklessPreparation,
    metadataType,
    useSessionKeys,
    playerId,
    timestampAdjusterInitializationTimeoutMs
) {

    /**
     * Builds one chunk source and one loader per call, so each track group gets its own data type
     * mapping. positionUs is passed on to the loader.
     */
    override fun buildSampleStreamWrapper(
        uid: String,
        trackType: Int,
        playlistUrls: Array<Uri>,
        playlistFormats: Array<Format>,
        muxedAudioFormat: Format?,
        muxedCaptionFormats: List<Format>?,
        overridingDrmInitData: Map<String, DrmInitData>,
        positionUs: Long
    ): HlsSampleStreamWrapper {
        // The wrapped factory is the only change from a plain chunk source. For trackType 1,
        // mapTrackType gives 10002, so a request made with data type 1 reaches dataSourceFactory
        // as 10002, which NetworkDataSourceFactory turns into MediaAudio. Other data types pass
        // through as they are.
        val chunkSource = HlsChunkSource(
            extractorFactory,
            playlistTracker,
            playlistUrls,
            playlistFormats,
            MediaTypeMappingDataSourceFactory(trackType.mapTrackType(), dataSourceFactory),
            mediaTransferListener,
            timestampAdjusterProvider,
            timestampAdjusterInitializationTimeoutMs,
            muxedCaptionFormats,
            playerId
        )

        // Returned as an HlsSampleStreamWrapper, so the period uses the loader through that type.
        return ErrorAwareLoader(
            uid,
            trackType,
            sampleStreamWrapperCallback,
            chunkSource,
            overridingDrmInitData,
            allocator,
            positionUs,
            muxedAudioFormat,
            drmSessionManager,
            drmEventDispatcher,
            loadErrorHandlingPolicy,
            eventDispatcher,
            metadataType
        )
    }
}
