/*
 * Defines a DASH chunk source that passes every constructor argument unchanged to
 * DefaultDashChunkSource, plus a nested factory that builds one per call. The factory's main work
 * is choosing the data source. If the configured factory is a RequestAwareDataSourceFactory, it
 * asks for a source tagged with the HTTP request type derived from the track type. Otherwise it
 * falls back to a plain createDataSource. The factory then attaches the optional transfer listener
 * and builds the chunk source. The chunk extractor factory and maxSegmentsPerLoad are fixed when
 * the factory is built, not per call.
 */
package com.bitmovin.player.core.dash

import androidx.media3.common.Format
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.dash.BaseUrlExclusionList
import androidx.media3.exoplayer.dash.DashChunkSource
import androidx.media3.exoplayer.dash.DefaultDashChunkSource
import androidx.media3.exoplayer.dash.PlayerEmsgHandler
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.source.chunk.BundledChunkExtractor
import androidx.media3.exoplayer.source.chunk.ChunkExtractor
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.upstream.CmcdConfiguration
import androidx.media3.exoplayer.upstream.LoaderErrorThrower
import com.bitmovin.player.core.datasource2.RequestAwareDataSourceFactory
import com.bitmovin.player.core.source.toHttpRequestType

/**
 * Only forwards its arguments to DefaultDashChunkSource, so its behaviour is entirely the
 * superclass's.
 */
internal class BitmovinDashChunkSource(
    chunkExtractorFactory: ChunkExtractor.Factory,
    manifestLoaderErrorThrower: LoaderErrorThrower,
    manifest: DashManifest,
    baseUrlExclusionList: BaseUrlExclusionList,
    periodIndex: Int,
    adaptationSetIndices: IntArray,
    trackSelection: ExoTrackSelection,
    trackType: Int,
    dataSource: DataSource,
    elapsedRealtimeOffsetMs: Long,
    maxSegmentsPerLoad: Int,
    enableEventMessageTrack: Boolean,
    closedCaptionFormats: List<Format>,
    playerTrackEmsgHandler: PlayerEmsgHandler.PlayerTrackEmsgHandler?,
    playerId: PlayerId,
    cmcdConfiguration: CmcdConfiguration?,
) : DefaultDashChunkSource(
    chunkExtractorFactory,
    manifestLoaderErrorThrower,
    manifest,
    baseUrlExclusionList,
    periodIndex,
    adaptationSetIndices,
    trackSelection,
    trackType,
    dataSource,
    elapsedRealtimeOffsetMs,
    maxSegmentsPerLoad,
    enableEventMessageTrack,
    closedCaptionFormats,
    playerTrackEmsgHandler,
    playerId,
    cmcdConfiguration,
) {

    /**
     * Defaults to the bundled chunk extractor and to loading one segment per request.
     */
    class ChunkSourceFactory(
        private val dataSourceFactory: DataSource.Factory,
        private val chunkExtractorFactory: ChunkExtractor.Factory = BundledChunkExtractor.FACTORY,
        private val maxSegmentsPerLoad: Int = 1,
    ) : DashChunkSource.Factory {

        /**
         * Each call creates its own data source, so chunk sources made by one factory never share
         * a DataSource instance.
         */
        override fun createDashChunkSource(
            manifestLoaderErrorThrower: LoaderErrorThrower,
            manifest: DashManifest,
            baseUrlExclusionList: BaseUrlExclusionList,
            periodIndex: Int,
            adaptationSetIndices: IntArray,
            trackSelection: ExoTrackSelection,
            trackType: Int,
            elapsedRealtimeOffsetMs: Long,
            enableEventMessageTrack: Boolean,
            closedCaptionFormats: List<Format>,
            playerEmsgHandler: PlayerEmsgHandler.PlayerTrackEmsgHandler?,
            transferListener: TransferListener?,
            playerId: PlayerId,
            cmcdConfiguration: CmcdConfiguration?,
        ): DashChunkSource {
            // Tagging the source with the request type derived from trackType lets a request-aware
            // factory treat requests differently by track type.
            val dataSource = if (dataSourceFactory is RequestAwareDataSourceFactory) {
                dataSourceFactory.createRequestDataSource(trackType.toHttpRequestType())
            } else {
                // The non-null assertion throws NullPointerException if the factory returns null.
                dataSourceFactory.createDataSource()!!
            }

            // The listener is attached before the chunk source exists, so it sees every transfer
            // the chunk source starts.
            if (transferListener != null) {
                dataSource.addTransferListener(transferListener)
            }

            // maxSegmentsPerLoad and chunkExtractorFactory come from the factory, not from the
            // caller.
            return BitmovinDashChunkSource(
                chunkExtractorFactory,
                manifestLoaderErrorThrower,
                manifest,
                baseUrlExclusionList,
                periodIndex,
                adaptationSetIndices,
                trackSelection,
                trackType,
                dataSource,
                elapsedRealtimeOffsetMs,
                maxSegmentsPerLoad,
                enableEventMessageTrack,
                closedCaptionFormats,
                playerEmsgHandler,
                playerId,
                cmcdConfiguration,
            )
        }
    }
}
