/*
 * Wraps a media period so that its preparation can start before the player's own prepare call.
 * prepareInternal prepares the inner period with this object as its callback. A later prepare then
 * seeks at once, queues the position until onPrepared, or starts preparation itself. A reentrant
 * lock guards the flags and the pending seek, and the constructor callbacks are notified on
 * preparation, track selection and loading requests.
 */
package com.bitmovin.player.core.source

import androidx.media3.exoplayer.LoadingInfo
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.SampleStream
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.upstream.Allocator
import com.bitmovin.player.core.datasource2.DelegatingAllocator
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class WrappedMediaPeriod(
    private val mediaPeriod: MediaPeriod,
    private val lateinitAllocator: DelegatingAllocator,
    val internalMediaPeriodId: MediaSource.MediaPeriodId,
    private val onInternallyPrepared: (MediaPeriod) -> Unit,
    private val onContinueLoadingRequestedCallback: () -> Unit,
    private val onTracksSelectedCallback: (Array<ExoTrackSelection?>) -> Unit,
) : MediaPeriod, MediaPeriod.Callback, MediaPeriodWrapper {
    /**
     * Set once onPrepared has run; prepareRequested is set as soon as the inner prepare has been
     * started.
     */
    private var prepared = false
    private var prepareRequested = false
    private var mediaPeriodId: MediaSource.MediaPeriodId? = null
    /**
     * Holds a seek position that waits for the inner prepare to finish; onPrepared applies it and
     * clears it.
     */
    private var pendingSeekPositionUs: Long? = null
    private val deferredPeriodCallback = DeferredPeriodCallback(this)
    private val lock = ReentrantLock()

    override val wrappedMediaPeriod: MediaPeriod
        get() = mediaPeriod

    override fun continueLoading(loadingInfo: LoadingInfo): Boolean {
        return mediaPeriod.continueLoading(loadingInfo)
    }

    override fun discardBuffer(positionUs: Long, toKeyframe: Boolean) {
        mediaPeriod.discardBuffer(positionUs, toKeyframe)
    }

    override fun getAdjustedSeekPositionUs(positionUs: Long, seekParameters: SeekParameters): Long {
        return mediaPeriod.getAdjustedSeekPositionUs(positionUs, seekParameters)
    }

    override fun getBufferedPositionUs(): Long {
        return mediaPeriod.bufferedPositionUs
    }

    override fun getNextLoadPositionUs(): Long {
        return mediaPeriod.nextLoadPositionUs
    }

    override fun getTrackGroups(): TrackGroupArray {
        return mediaPeriod.trackGroups
    }

    override fun isLoading(): Boolean {
        return mediaPeriod.isLoading
    }

    override fun maybeThrowPrepareError() {
        mediaPeriod.maybeThrowPrepareError()
    }

    override fun onPrepared(sourcePeriod: MediaPeriod) {
        // The lock is reentrant, so an inner period that calls back synchronously from inside
        // prepareInternal can take it again on the same thread.
        lock.withLock {
            onInternallyPrepared(this.wrappedMediaPeriod)

            deferredPeriodCallback.onPrepared(sourcePeriod)

            // Example: prepareInternal() starts at 0, and the player calls prepare at 5_000_000
            // before this point, so the seek to 5_000_000 happens here.
            pendingSeekPositionUs?.let { seekToUs(it) }
            pendingSeekPositionUs = null

            prepared = true
        }
    }

    override fun prepare(callback: MediaPeriod.Callback, positionUs: Long) {
        lock.withLock {
            // Case order matters. After onPrepared a plain seek is enough. While preparation is
            // still running, prepareInternal's guard would skip a second start, so the position is
            // kept as a pending seek.
            if (prepared) {
                seekToUs(positionUs)
                pendingSeekPositionUs = null
            } else if (prepareRequested) {
                pendingSeekPositionUs = positionUs
            } else {
                prepareInternal(positionUs)
                pendingSeekPositionUs = null
            }
        }

        // The player's callback is handed over only after the lock is released and after any seek
        // above.
        this.deferredPeriodCallback.setCallback(callback)
    }

    override fun readDiscontinuity(): Long {
        return mediaPeriod.readDiscontinuity()
    }

    override fun reevaluateBuffer(positionUs: Long) {
        mediaPeriod.reevaluateBuffer(positionUs)
    }

    override fun seekToUs(positionUs: Long): Long {
        return mediaPeriod.seekToUs(positionUs)
    }

    override fun selectTracks(
        selections: Array<ExoTrackSelection?>,
        mayRetainStreamFlags: BooleanArray,
        streams: Array<SampleStream?>,
        streamResetFlags: BooleanArray,
        positionUs: Long,
    ): Long {
        val selectedPositionUs = wrappedMediaPeriod.selectTracks(
            selections,
            mayRetainStreamFlags,
            streams,
            streamResetFlags,
            positionUs,
        )

        // Selections are reported only after the inner period has applied them.
        onTracksSelectedCallback(selections)

        return selectedPositionUs
    }

    /**
     * Stores the id, hands the allocator to the delegating allocator given at construction, and
     * queues positionUs as a pending seek. A prepare call made before onPrepared overwrites or
     * clears that position.
     */
    fun initialize(mediaPeriodId: MediaSource.MediaPeriodId, allocator: Allocator, positionUs: Long) {
        this.mediaPeriodId = mediaPeriodId
        this.lateinitAllocator.allocator = allocator
        pendingSeekPositionUs = positionUs
    }

    fun prepareInternal(positionUs: Long = 0) {
        lock.withLock {
            // Keeps the inner period from being prepared twice when both prepareInternal and the
            // player's prepare start it.
            if (this.prepareRequested) {
                return
            }

            this.prepareRequested = true

            wrappedMediaPeriod.prepare(this, positionUs)
        }
    }

    override fun onContinueLoadingRequested(source: MediaPeriod) {
        // The constructor callback runs before the call is forwarded.
        this.onContinueLoadingRequestedCallback()
        this.deferredPeriodCallback.onContinueLoadingRequested(source)
    }
}
