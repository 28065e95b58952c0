/*
 * Maps a SourceConfig to the manifest MIME type of its SourceType, and to a media3 MediaItem built
 * from a builder fed with the config, optional stream keys and player config.
 */
package com.bitmovin.player.core.media

import androidx.media3.common.MediaItem
import androidx.media3.common.StreamKey
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType

internal fun getStreamMimeType(sourceConfig: SourceConfig): String {
    return when (sourceConfig.type) {
        SourceType.Hls -> ManifestMimeType.Hls.mimeType
        SourceType.Dash -> ManifestMimeType.Dash.mimeType
        SourceType.Smooth -> ManifestMimeType.SmoothStreaming.mimeType
        // Progressive sources always report the MP4 type, whatever the container.
        SourceType.Progressive -> ManifestMimeType.VideoMimeType.Mp4.mimeType
    }
}

internal fun SourceConfig.toMedia3MediaItem(streamKeys: List<StreamKey>?, playerConfig: PlayerConfig): MediaItem {
    return createMediaItemBuilder(this, streamKeys, playerConfig).build()
}
