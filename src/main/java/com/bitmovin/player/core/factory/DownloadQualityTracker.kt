/*
 * Tracks which audio and video qualities are currently being downloaded by listening to
 * ExoPlayer's downstream format changes. Each change is matched by format id against the qualities
 * the store lists for that period. When the match differs from the stored download quality, the
 * store is updated first and then a SourceEvent carrying the old and new values is emitted.
 * dispose only sets a flag, after which further format changes are ignored.
 */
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

    private fun emitAudioQualityChange(periodId: TimelineUid?, format: Format?) {
        val currentAudioQuality = store.sourceState.audioDownloadQuality.value
        val audioQualities = periodId?.let { store.sourceState.getAudioQualities(it) }
        // Null when the period id is missing, the period has no qualities or no id matches, so the
        // download quality can change to null.
        val newAudioQuality = audioQualities?.find { it.id == format?.id }

        // Repeated notifications for the same quality produce neither a dispatch nor an event.
        if (currentAudioQuality == newAudioQuality) return

        store.dispatch(SourceOperation.SetAudioDownloadQuality(sourceId, newAudioQuality))
        eventEmitter.emit(SourceEvent.AudioDownloadQualityChanged(currentAudioQuality, newAudioQuality))
    }

    private fun emitVideoQualityChange(periodId: TimelineUid?, format: Format?) {
        val currentVideoQuality = store.sourceState.videoDownloadQuality.value
        val videoQualities = periodId?.let { store.sourceState.getVideoQualities(it) }
        val newVideoQuality = videoQualities?.find { it.id == format?.id }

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
        mediaLoadData: androidx.media3.exoplayer.source.MediaLoadData,
    ) {
        if (disposed) return

        // The period uid is converted to a TimelineUid for the per-period quality lookup; a
        // missing period id leaves it null.
        val timelineId = mediaPeriodId?.periodUid?.let { uid -> TimelineUid.fromUid(uid) }
        val output = mediaLoadData.trackFormat

        // Track types other than audio and video are ignored.
        when (mediaLoadData.trackType) {
            C.TRACK_TYPE_AUDIO -> emitAudioQualityChange(periodId = timelineId, format = output)
            C.TRACK_TYPE_VIDEO -> emitVideoQualityChange(periodId = timelineId, format = output)
        }
    }
}
