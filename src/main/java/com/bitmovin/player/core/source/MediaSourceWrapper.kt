/*
 * Wraps a MediaSource so that period creation and release go through a PeriodManager, while all
 * other calls are delegated unchanged. prepareSource installs an internal caller for timeline
 * refreshes. On each refresh it first updates the PeriodManager, then notifies the SourceListener,
 * and only then informs the player's caller, reporting this wrapper as the source. The periods
 * handed out are the manager's cached WrappedMediaPeriod objects.
 */
package com.bitmovin.player.core.source

import android.os.Handler
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.upstream.Allocator

internal class MediaSourceWrapper(
    private val mediaSource: MediaSource,
    private val periodManager: PeriodManager,
    private val mediaSourceListener: SourceListener
) : MediaSource {

    /**
     * This is set in prepareSource and reused by releaseSource; calling releaseSource before
     * prepareSource throws, because the property is still uninitialized.
     */
    private lateinit var internalCaller: MediaSource.MediaSourceCaller

    override fun getMediaItem(): MediaItem {
        return mediaSource.mediaItem
    }

    override fun prepareSource(
        caller: MediaSource.MediaSourceCaller,
        mediaTransferListener: TransferListener?,
        playerId: PlayerId
    ) {
        // The wrapped source receives this internal caller rather than the player's, so every
        // timeline update passes through onSourceInfoRefreshed first.
        internalCaller = MediaSource.MediaSourceCaller { source, timeline ->
            onSourceInfoRefreshed(caller, source, timeline)
        }
        mediaSource.prepareSource(internalCaller, mediaTransferListener, playerId)
        mediaSourceListener.onPeriodCreated(this)
    }

    override fun maybeThrowSourceInfoRefreshError() {
        mediaSource.maybeThrowSourceInfoRefreshError()
    }

    override fun enable(caller: MediaSource.MediaSourceCaller) {
        mediaSource.enable(caller)
    }

    override fun disable(caller: MediaSource.MediaSourceCaller) {
        mediaSource.disable(caller)
    }

    override fun createPeriod(
        id: MediaSource.MediaPeriodId,
        allocator: Allocator,
        startPositionUs: Long
    ): WrappedMediaPeriod = with(periodManager) {
        createPeriod(id, allocator, startPositionUs)
        return getPeriod(id)
    }

    override fun releasePeriod(mediaPeriod: MediaPeriod) {
        periodManager.releasePeriod(mediaPeriod)
    }

    override fun releaseSource(caller: MediaSource.MediaSourceCaller) {
        // The caller argument is not used; the internal caller registered in prepareSource is the
        // one the wrapped source knows.
        mediaSource.releaseSource(internalCaller)
        mediaSourceListener.onPeriodReleased(this)
    }

    override fun addEventListener(handler: Handler, eventListener: MediaSourceEventListener) {
        mediaSource.addEventListener(handler, eventListener)
    }

    override fun removeEventListener(eventListener: MediaSourceEventListener) {
        mediaSource.removeEventListener(eventListener)
    }

    override fun addDrmEventListener(handler: Handler, eventListener: DrmSessionEventListener) {
        mediaSource.addDrmEventListener(handler, eventListener)
    }

    override fun removeDrmEventListener(eventListener: DrmSessionEventListener) {
        mediaSource.removeDrmEventListener(eventListener)
    }

    private fun onSourceInfoRefreshed(caller: MediaSource.MediaSourceCaller, mediaSource: MediaSource, timeline: Timeline) {
        // The manager gets the timeline first, so a first non-empty timeline can start its early
        // period preparation before the listener or the player react.
        periodManager.setTimeline(timeline)
        mediaSourceListener.onTimelineChanged(this, timeline)
        caller.onSourceInfoRefreshed(this, timeline)
    }
}
