package com.bitmovin.player.core.media

import android.net.Uri
import androidx.media3.common.k_2
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.playback.mergeLiveConfig
import java.util.Collections

internal fun createMediaItemBuilder(
    sourceConfig: SourceConfig,
    streamKeys: List<v1.q_2>?,
    playerConfig: PlayerConfig,
): k_2.b_2 {
    val mediaItemBuilder = k_2.b_2()
    mediaItemBuilder.applySourceConfig(sourceConfig, playerConfig)
    mediaItemBuilder.apply {
        streamKeys?.let {
            // A null list leaves the builder field unchanged; a non-empty list is copied so later
            // changes to the caller's list have no effect.
            f = if (it.isNotEmpty()) {
                Collections.unmodifiableList(ArrayList(it))
            } else {
                Collections.emptyList()
            }
        }
    }
    return mediaItemBuilder
}

private fun k_2.f_2.a_2.applyLiveConfig(
    sourceConfig: SourceConfig,
    playerConfig: PlayerConfig,
): k_2.f_2.a_2 {
    val mergedLiveConfig = mergeLiveConfig(
        sourceLiveConfig = sourceConfig.liveConfig,
        playerLiveConfig = playerConfig.liveConfig,
    )

    mergedLiveConfig.targetLatency?.let {
        // Any target latency resets the offset to 0; applyLiveEdgeOffset, which runs next, can
        // then override it.
        a = 0L
    }

    d = mergedLiveConfig.fallbackConfig.playbackRate
    e = mergedLiveConfig.catchupConfig.playbackRate

    return this
}

private fun k_2.f_2.a_2.applyLiveEdgeOffset(
    liveEdgeOffset: Double,
): k_2.f_2.a_2 {
    // Only a positive offset is applied, converted from milliseconds to seconds.
    if (liveEdgeOffset > 0) {
        a = TimeFormatter.msToSeconds(liveEdgeOffset)
    }
    return this
}

private fun k_2.b_2.applySourceConfig(
    sourceConfig: SourceConfig,
    playerConfig: PlayerConfig,
): k_2.b_2 {
    val liveConfiguration = k_2.f_2.a_2()
        .applyLiveConfig(sourceConfig, playerConfig)
        .applyLiveEdgeOffset(playerConfig.liveConfig.liveEdgeOffset)
        .a()
    // The built live configuration is fed back into a fresh builder before being assigned.
    m = k_2.f_2.a_2(liveConfiguration)

    // With no URL, no URI is set.
    b = sourceConfig.url?.let { Uri.parse(it) }
    c = sourceConfig.getStreamMimeType()
    return this
}
