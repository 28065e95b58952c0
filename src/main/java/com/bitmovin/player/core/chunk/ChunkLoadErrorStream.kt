/*
 * Extends media3's chunk sample stream without altering how chunks are loaded or read, only
 * changing the decision taken when a chunk load fails. Every constructor argument is forwarded
 * unchanged to ChunkSampleStream, so track setup, buffering and DRM handling stay those of the
 * superclass. When the loader reports a failed chunk, onLoadError checks the exception's causes
 * for a connection error and, if one is found, ends loading fatally. Every other failure is handed
 * to the superclass, which applies the LoadErrorHandlingPolicy.
 */
package com.bitmovin.player.core.chunk

import androidx.media3.exoplayer.upstream.Allocator

import androidx.media3.common.Format
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.source.SequenceableLoader
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.Loader

import com.bitmovin.player.core.errors.ConnectionErrors

import java.io.IOException

import androidx.media3.exoplayer.source.chunk.Chunk
import androidx.media3.exoplayer.source.chunk.ChunkSampleStream
import androidx.media3.exoplayer.source.chunk.ChunkSource

internal class ChunkLoadErrorStream<T : ChunkSource>(
    primaryTrackType: Int,
    embeddedTrackTypes: IntArray?,
    embeddedTrackFormats: Array<Format>?,
    chunkSource: T,
    callback: SequenceableLoader.Callback<ChunkSampleStream<T>>,
    allocator: Allocator,
    positionUs: Long,
    drmSessionManager: DrmSessionManager,
    drmEventDispatcher: DrmSessionEventListener.EventDispatcher,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    mediaSourceEventDispatcher: MediaSourceEventListener.EventDispatcher,
) : ChunkSampleStream<T>(
        primaryTrackType,
        embeddedTrackTypes,
        embeddedTrackFormats,
        chunkSource,
        callback,
        allocator,
        positionUs,
        drmSessionManager,
        drmEventDispatcher,
        loadErrorHandlingPolicy,
        mediaSourceEventDispatcher,
    ) {
    override fun onLoadError(
        loadable: Chunk,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int,
    ): Loader.LoadErrorAction {
        // Connection errors bypass the default load error handling.
        return if (ConnectionErrors.hasAnyCause(error)) {
            // DONT_RETRY_FATAL stops retries for this chunk whatever errorCount is, and leaves the
            // error for the loader to surface.
            Loader.DONT_RETRY_FATAL
        } else {
            super.onLoadError(loadable, elapsedRealtimeMs, loadDurationMs, error, errorCount)
        }
    }
}
