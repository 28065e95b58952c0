/*
 * Creates managed media periods for a given period uid and gives access to the period behind a
 * wrapper. The underlying period is created from the source with a fresh DelegatingAllocator and
 * start position 0. It is then passed, with that allocator and its MediaPeriodId, to
 * createWrappedMediaPeriod along with the listener callbacks.
 */
package com.bitmovin.player.core.source

import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import com.bitmovin.player.core.datasource2.DelegatingAllocator

internal fun createMediaPeriod(
    mediaSource: MediaSource,
    periodUid: Any,
    onPeriodReleased: (MediaPeriod) -> Unit,
    onContinueLoadingRequested: () -> Unit,
    onTrackSelectionChanged: (Array<ExoTrackSelection?>) -> Unit
): WrappedMediaPeriod {
    return createManagedMediaPeriod(mediaSource, periodUid, onPeriodReleased, onContinueLoadingRequested, onTrackSelectionChanged)
}

private fun createManagedMediaPeriod(
    mediaSource: MediaSource,
    periodUid: Any,
    onPeriodReleased: (MediaPeriod) -> Unit,
    onContinueLoadingRequested: () -> Unit,
    onTrackSelectionChanged: (Array<ExoTrackSelection?>) -> Unit
): WrappedMediaPeriod {
    val mediaPeriodId = MediaSource.MediaPeriodId(periodUid)
    // The same allocator instance goes both to the source's period and to the wrapper as
    // lateinitAllocator.
    val allocator = DelegatingAllocator()
    val mediaPeriod = mediaSource.createPeriod(mediaPeriodId, allocator, 0L)

    return createWrappedMediaPeriod(
        mediaPeriod = mediaPeriod,
        lateinitAllocator = allocator,
        internalMediaPeriodId = mediaPeriodId,
        onInternallyPrepared = onPeriodReleased,
        onContinueLoadingRequested = onContinueLoadingRequested,
        onTracksSelectedCallback = onTrackSelectionChanged
    )
}

internal fun MediaPeriod.getOriginalPeriod(): MediaPeriod = unwrapPeriod()

/**
 * Only a MediaPeriodWrapper is unwrapped, and only one level deep; any other period is returned as
 * is.
 */
private fun MediaPeriod.unwrapPeriod() = if (this is MediaPeriodWrapper) {
    unwrappedMediaPeriod
} else {
    this
}
