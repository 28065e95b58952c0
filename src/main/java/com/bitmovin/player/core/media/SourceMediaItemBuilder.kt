/*
 * Builds a media3 MediaItem.Builder from a source config and a player config. applySourceConfig
 * sets the live configuration first, then the URI and MIME type, and createMediaItemBuilder adds
 * stream keys afterwards. In the live configuration, applyLiveConfig runs before
 * applyLiveEdgeOffset, so a positive edge offset wins. For example, with a target latency of 3 s
 * and an edge offset of 5 s the target offset ends at 5 s; with an edge offset of 0 it stays at 3
 * s.
 */
package com.bitmovin.player.core.media

import android.net.Uri
import androidx.media3.common.MediaItem
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.playback.mergeLiveConfig
import java.util.Collections

internal fun createMediaItemBuilder(
    sourceConfig: SourceConfig,
    streamKeys: List<androidx.media3.common.StreamKey>?,
    playerConfig: PlayerConfig,
): MediaItem.Builder {
    val mediaItemBuilder = MediaItem.Builder()
    mediaItemBuilder.applySourceConfig(sourceConfig, playerConfig)
    mediaItemBuilder.apply {
        // Null keys leave the builder's stream keys untouched. A non-empty list is copied and
        // wrapped, so later changes to the caller's list do not reach the item.
        streamKeys?.let {
            setStreamKeys(if (it.isNotEmpty()) {
                Collections.unmodifiableList(ArrayList(it))
            } else {
                Collections.emptyList()
            })
        }
    }
    return mediaItemBuilder
}

private fun MediaItem.LiveConfiguration.Builder.applyLiveConfig(
    sourceConfig: SourceConfig,
    playerConfig: PlayerConfig,
): MediaItem.LiveConfiguration.Builder {
    // The source's and the player's live settings are merged first; the fields below all come from
    // the merged result.
    val mergedLiveConfig = mergeLiveConfig(
        sourceLiveConfig = sourceConfig.liveConfig,
        liveConfig = playerConfig.liveConfig,
    )

    mergedLiveConfig.targetLatency?.let {
        // A target latency sets the offset, converted from seconds to milliseconds;
        // applyLiveEdgeOffset, which runs next, can then override it.
        setTargetOffsetMs(TimeFormatter.secondsToMs(it))
    }

    // The minimum playback speed comes from the fallback rate and the maximum from the catch-up
    // rate.
    setMinPlaybackSpeed(mergedLiveConfig.fallbackConfig.playbackRate)
    setMaxPlaybackSpeed(mergedLiveConfig.catchupConfig.playbackRate)

    return this
}

private fun MediaItem.LiveConfiguration.Builder.applyLiveEdgeOffset(
    liveEdgeOffset: Double,
): MediaItem.LiveConfiguration.Builder {
    // Only a positive offset is applied, converted from seconds to milliseconds.
    if (liveEdgeOffset > 0) {
        setTargetOffsetMs(TimeFormatter.secondsToMs(liveEdgeOffset))
    }
    return this
}

private fun MediaItem.Builder.applySourceConfig(
    sourceConfig: SourceConfig,
    playerConfig: PlayerConfig,
): MediaItem.Builder {
    val liveConfiguration = MediaItem.LiveConfiguration.Builder()
        .applyLiveConfig(sourceConfig, playerConfig)
        .applyLiveEdgeOffset(playerConfig.liveConfig.liveEdgeOffset)
        .build()
    setLiveConfiguration(liveConfiguration)

    // A null URL passes a null URI to the builder.
    setUri(sourceConfig.url?.let { Uri.parse(it) })
    setMimeType(getStreamMimeType(sourceConfig))
    return this
}
