/*
 * Turns a PlayerSource into a media3 MediaItem using the builder from createMediaItemBuilder.
 */
package com.bitmovin.player.core.media

import androidx.media3.common.MediaItem
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.playback.PlayerSource

internal fun PlayerSource.toMediaItem(
    streamKeys: List<androidx.media3.common.StreamKey>?,
    playerConfig: PlayerConfig,
): MediaItem {
    val mediaItemBuilder = createMediaItemBuilder(
        sourceConfig = config,
        streamKeys = streamKeys,
        playerConfig = playerConfig
    )
    // The tag carries the source's id along with the built MediaItem.
    mediaItemBuilder.setTag(id)

    return mediaItemBuilder.build()
}
