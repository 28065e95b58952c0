package com.bitmovin.player.core.media

import androidx.media3.common.k_2
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.playback.PlayerSource

internal fun PlayerSource.toMediaItem(
    streamKeys: List<v1.q_2>?,
    playerConfig: PlayerConfig,
): k_2 {
    val mediaItemBuilder = createMediaItemBuilder(
        sourceConfig = config,
        streamKeys = streamKeys,
        playerConfig = playerConfig
    )
    // Uses the source id as the media item's identifier, so the player's item can be matched back
    // to its source.
    mediaItemBuilder.j = id

    return mediaItemBuilder.a()
}
