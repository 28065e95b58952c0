/*
 * Builds a WrappedMediaPeriod from an inner period, the allocator holder and an internal id. It
 * also takes the three callbacks through which preparation, loading requests and track selections
 * are reported.
 */
package com.bitmovin.player.core.source

import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import com.bitmovin.player.core.datasource2.DelegatingAllocator

internal fun createWrappedMediaPeriod(
    mediaPeriod: MediaPeriod,
    lateinitAllocator: DelegatingAllocator,
    internalMediaPeriodId: MediaSource.MediaPeriodId,
    onInternallyPrepared: (MediaPeriod) -> Unit,
    onContinueLoadingRequested: () -> Unit,
    onTracksSelectedCallback: (Array<ExoTrackSelection?>) -> Unit,
): WrappedMediaPeriod {
    // The period is returned unprepared; preparation starts only through prepareInternal or
    // prepare.
    return WrappedMediaPeriod(
        mediaPeriod = mediaPeriod,
        lateinitAllocator = lateinitAllocator,
        internalMediaPeriodId = internalMediaPeriodId,
        onInternallyPrepared = onInternallyPrepared,
        onContinueLoadingRequestedCallback = onContinueLoadingRequested,
        onTracksSelectedCallback = onTracksSelectedCallback,
    )
}
