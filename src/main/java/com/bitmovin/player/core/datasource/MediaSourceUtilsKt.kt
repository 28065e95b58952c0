/*
 * Merges a main MediaSource with side sources, turns a PlayerSource into a MediaItem, and wraps a
 * MediaSource with a PeriodManager-backed wrapper that reports to a SourceListener.
 */
package com.bitmovin.player.core.datasource

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.media.TimeFormatter
import com.bitmovin.player.core.media.toMediaItem
import com.bitmovin.player.core.playback.PlayerSource
import com.bitmovin.player.core.source.MediaSourceWrapper
import com.bitmovin.player.core.source.PeriodManager
import com.bitmovin.player.core.source.SourceListener

internal fun mergeWithSources(
    mediaSource: MediaSource,
    sources: List<MediaSource>
): MediaSource {
    // With no extra sources, the main one is returned as is. Otherwise, for example one main
    // source plus two subtitle sources, a three-way MergingMediaSource is built with the main
    // source first.
    return if (sources.isEmpty()) {
        mediaSource
    } else {
        val allMediaSources = mutableListOf(mediaSource)
        val allMediaSourcesArray = allMediaSources.apply {
            addAll(sources)
        }.toTypedArray()
        MergingMediaSource(*allMediaSourcesArray)
    }
}

/**
 * Returns a MediaItem, not a MediaSource, carrying offline stream keys taken from this source's
 * config.
 */
internal fun PlayerSource.buildMediaSource(playerConfig: PlayerConfig): MediaItem {
    return toMediaItem(
        streamKeys = TimeFormatter.getOfflineStreamKeys(this.config),
        playerConfig = playerConfig
    )
}

internal fun MediaSource.wrap(mediaSourceListener: SourceListener): MediaSourceWrapper {
    // The same listener goes to both the PeriodManager and the wrapper, and both are built on this
    // source.
    return MediaSourceWrapper(
        mediaSource = this,
        periodManager = PeriodManager(
            mediaSource = this,
            mediaSourceListener = mediaSourceListener,
            false,
        ),
        mediaSourceListener = mediaSourceListener
    )
}
