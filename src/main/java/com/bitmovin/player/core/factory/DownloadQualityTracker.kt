package com.bitmovin.player.core.factory

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.events.SourceEventEmitterInterface
import com.bitmovin.player.core.source.TimelineUid
import com.bitmovin.player.core.state.PlayerStore2
import com.bitmovin.player.core.state.SourceOperation

internal class DownloadQualityTracker(
    private val sourceId: String,
    private val store: PlayerStore2,
    private val eventEmitter: SourceEventEmitterInterface,
) : Disposable, MediaSourceEventListener {
    private var disposed: Boolean = false

    /**
     * A format missing from the known qualities yields null, which is stored and reported as a
     * change if a quality was set before.
     */
    private fun emitAudioQualityChange(periodId: TimelineUid?, format: Format?) {
        val currentAudioQuality = store.getState().getAudioDownloadQuality().value
        val audioQualities = getAudioQualities(store.getState(), periodId)
        val newAudioQuality = audioQualities?.find { it.id == format?.h }

        // Equal values emit nothing, so events fire only on real transitions.
        if (currentAudioQuality == newAudioQuality) return

        store.dispatch(SourceOperation.SetAudioDownloadQuality(sourceId, newAudioQuality))
        eventEmitter.emit(SourceEvent.AudioDownloadQualityChanged(currentAudioQuality, newAudioQuality))
    }

    private fun emitVideoQualityChange(periodId: TimelineUid?, format: Format?) {
        val currentVideoQuality = store.getState().getVideoDownloadQuality().value
        val videoQualities = getVideoQualities(store.getState(), periodId)
        val newVideoQuality = videoQualities?.find { it.id == format?.h }

        if (currentVideoQuality == newVideoQuality) return

        store.dispatch(SourceOperation.SetVideoDownloadQuality(sourceId, newVideoQuality))
        eventEmitter.emit(SourceEvent.VideoDownloadQualityChanged(currentVideoQuality, newVideoQuality))
    }

    override fun dispose() {
        disposed = true
    }

    override fun onDownstreamFormatChanged(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        mediaLoadData: u2.m_2,
    ) {
        if (disposed) return

        // A null period id becomes a null timeline id, which is passed on to the quality lookup.
        val timelineId = mediaPeriodId?.a?.let { uid -> TimelineUid.factory.create(uid) }
        val output = mediaLoadData.c

        // Only audio and video loads are tracked; other track types are ignored.
        when (mediaLoadData.b) {
            C.TRACK_TYPE_AUDIO -> emitAudioQualityChange(periodId = timelineId, format = output)
            C.TRACK_TYPE_VIDEO -> emitVideoQualityChange(periodId = timelineId, format = output)
        }
    }
}
