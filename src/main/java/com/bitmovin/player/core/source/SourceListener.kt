package com.bitmovin.player.core.source

import androidx.media3.common.Format
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import com.bitmovin.player.base.internal.Disposable

/**
 * Listener for source load events.
 */
internal interface SourceListener : Disposable {
    /**
     * An internal MediaSource was created
     */
    fun onPeriodCreated(mediaSource: MediaSource)

    /**
     * The timeline of the given MediaSource has changed.
     */
    fun onTimelineChanged(mediaSource: MediaSource, timeline: Timeline)

    /**
     * Called with the uid of the period and the period that finished preparing.
     */
    fun onPeriodPrepared(periodUid: Any, mediaPeriod: MediaPeriod)

    /**
     * Selections may contain nulls for renderers without a selected track.
     */
    fun onTracksSelected(periodUid: Any, exoTrackSelections: Array<ExoTrackSelection?>)

    fun onPeriodReleased(mediaSource: MediaSource)

    fun onTracksChanged(formats: List<Format>)

    fun onReset()
}
