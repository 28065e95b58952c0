/*
 * Builds each selected DASH track group as a ChunkLoadErrorStream. buildSampleStream gathers the
 * embedded formats for the group: an event message format first, then the formats of the group at
 * trackGroupInfo.g. It creates a chunk source from the inherited chunkSourceFactory with matching
 * flags and passes both to the stream. Each stream is then recorded with its emsg handler, which
 * may be null, in the inherited trackEmsgHandlerBySampleStream map.
 */
package com.bitmovin.player.core.dash;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.j_2;

import b2.k_2;

import com.bitmovin.player.core.chunk.ChunkLoadErrorStream;

import f2.k2_2;

import java.util.ArrayList;
import java.util.List;

import y2.x_2;

import z3.n_2;

/**
 * Dash period that builds its sample streams as {@link ChunkLoadErrorStream}.
 */
public class CustomDashPeriod extends androidx.media3.exoplayer.dash.b_2 {
    /**
     * Forwards every argument unchanged, in the order CustomDashMediaSource.createPeriod passes
     * them.
     */
    public CustomDashPeriod(
            int id,
            i2.c_2 manifest,
            h2.b_2 baseUrlExclusionList,
            int periodIndex,
            androidx.media3.exoplayer.dash.a_2.a_3 chunkSourceFactory,
            k_2 mediaTransferListener,
            z2.e_2 cmcdConfiguration,
            androidx.media3.exoplayer.drm.c_2 drmSessionManager,
            androidx.media3.exoplayer.drm.b_2.a_2 drmEventDispatcher,
            androidx.media3.exoplayer.upstream.b_2 loadErrorHandlingPolicy,
            j_2.a_2 eventDispatcher,
            long elapsedRealtimeOffsetMs,
            z2.j_2 manifestLoadErrorThrower,
            z2.b_2 allocator,
            u2.d_2 compositeSequenceableLoaderFactory,
            androidx.media3.exoplayer.dash.d_2.b_2 playerEmsgCallback,
            k2_2 playerId,
            n_2.a_2 subtitleParserFactory) {
        super(id, manifest, baseUrlExclusionList, periodIndex, chunkSourceFactory, mediaTransferListener, cmcdConfiguration, drmSessionManager, drmEventDispatcher, loadErrorHandlingPolicy, eventDispatcher, elapsedRealtimeOffsetMs, manifestLoadErrorThrower, allocator, compositeSequenceableLoaderFactory, playerEmsgCallback, playerId, subtitleParserFactory);
    }

    @Override
    public w2.h_2<androidx.media3.exoplayer.dash.a_2> buildSampleStream(androidx.media3.exoplayer.dash.b_2.a_2 trackGroupInfo,
                                      x_2 trackSelection, long positionUs) {
        int trackType;
        // An f index of -1 means there is no event message group; otherwise that group takes one
        // slot.
        boolean enableEventMessageTrack = trackGroupInfo.f != -1;
        TrackGroup eventMessageTrackGroup = null;
        int primaryGroupSampleCount = 0;
        if (enableEventMessageTrack) {
            eventMessageTrackGroup = trackGroups.a(trackGroupInfo.f);
            primaryGroupSampleCount = 1;
        }
        // The g group adds one slot for each format it holds, counted by its h field.
        boolean enableEventMessageTrack2 = trackGroupInfo.g != -1;
        TrackGroup closedCaptionTrackGroup = null;
        if (enableEventMessageTrack2) {
            closedCaptionTrackGroup = trackGroups.a(trackGroupInfo.g);
            primaryGroupSampleCount += closedCaptionTrackGroup.h;
        }
        // For example, with both groups present and two formats in the g group, the arrays hold
        // three entries: index 0 with type 5, and indices 1 and 2 with type 3.
        androidx.media3.common.Format[] primaryGroupFormats = new androidx.media3.common.Format[primaryGroupSampleCount];
        int[] primaryGroupTrackTypes = new int[primaryGroupSampleCount];

        int primaryGroupFormatCount = 0;
        if (enableEventMessageTrack) {
            trackType = 5;
            // Only the first format of the event message group is used.
            primaryGroupFormats[0] = eventMessageTrackGroup.k[0];
            primaryGroupTrackTypes[0] = trackType;
            primaryGroupFormatCount = 1;
        }
        // The g group's formats also go into this list, which the chunk source receives, so it
        // matches the arrays the stream gets.
        List<androidx.media3.common.Format> embeddedClosedCaptionFormats = new ArrayList<>();
        if (enableEventMessageTrack2) {
            for (int i = 0; i < closedCaptionTrackGroup.h; i++) {
                primaryGroupFormats[primaryGroupFormatCount] = closedCaptionTrackGroup.k[i];
                primaryGroupTrackTypes[primaryGroupFormatCount] = 3;
                embeddedClosedCaptionFormats.add(primaryGroupFormats[primaryGroupFormatCount]);
                primaryGroupFormatCount++;
            }
        }

        androidx.media3.exoplayer.dash.d_2.c_2 trackPlayerEmsgHandler = null;
        // A handler is made only when the manifest's d flag is set and the event message slot
        // exists; otherwise null is passed on and stored.
        if (manifest.d && enableEventMessageTrack) {
            trackPlayerEmsgHandler = playerEmsgHandler.new c_2(playerEmsgHandler.h);
        }

        androidx.media3.exoplayer.dash.a_2 trackChunkSource =
                chunkSourceFactory.createDashChunkSource(
                        manifestLoaderErrorThrower,
                        manifest,
                        baseUrlExclusionList,
                        periodIndex,
                        trackGroupInfo.a,
                        trackSelection,
                        trackGroupInfo.b,
                        elapsedRealtimeOffsetMs,
                        enableEventMessageTrack,
                        embeddedClosedCaptionFormats,
                        trackPlayerEmsgHandler,
                        transferListener,
                        playerId,
                        null);
        // This period is passed as the stream's callback, together with the shared allocator, the
        // DRM objects and the error handling objects.
        ChunkLoadErrorStream<androidx.media3.exoplayer.dash.a_2> stream =
                new ChunkLoadErrorStream<>(
                        trackGroupInfo.b,
                        primaryGroupTrackTypes,
                        primaryGroupFormats,
                        trackChunkSource,
                        this,
                        allocator,
                        positionUs,
                        drmSessionManager,
                        drmEventDispatcher,
                        loadErrorHandlingPolicy,
                        mediaSourceEventDispatcher);
        // The map update is guarded by this period's monitor, and the entry is written even when
        // the handler is null.
        synchronized (this) {
            trackEmsgHandlerBySampleStream.put(stream, trackPlayerEmsgHandler);
        }

        return stream;
    }
}
