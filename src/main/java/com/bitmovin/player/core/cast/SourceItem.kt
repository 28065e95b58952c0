package com.bitmovin.player.core.cast

import com.bitmovin.player.api.casting.GoogleCastMediaInfoConfig
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.media.SourceConfigUtils
import com.google.android.gms.cast.MediaInfo

internal class SourceItem(
    private val sourceConfig: SourceConfig,
    private val remoteControlConfig: RemoteControlConfig
) {
    fun toMediaInfo(): MediaInfo {
        // Without a configure callback, or when it returns null, a default media info config is
        // used.
        val mediaInfoConfig = remoteControlConfig
            .onConfigureMediaInfo
            ?.onConfigure(sourceConfig)
            ?: GoogleCastMediaInfoConfig()
        val mediaQueueItem = sourceConfig.toMediaQueueItem(mediaInfoConfig.mediaType)
        val sourceUrl = sourceConfig.toSourceUrl()
        // The source URL is the content ID, and matchesContentId compares against the same value.
        val mediaInfoBuilder = MediaInfo.Builder(sourceUrl)
            .setContentUrl(sourceConfig.url)
            .setStreamType(MediaInfo.STREAM_TYPE_NONE)
            .setContentType(SourceConfigUtils.getStreamMimeType(sourceConfig))
            .setMetadata(mediaQueueItem)

        val mediaInfoCustomData = sourceConfig.toMediaInfoCustomData(remoteControlConfig)
            .toJson()
        // Custom data is set only when serialization yields a value.
        mediaInfoCustomData?.let {
            mediaInfoBuilder.setCustomData(it)
        }

        mediaInfoBuilder.setMediaTracks(SubtitleTrackMapper.map(sourceConfig.subtitleTracks))

        return mediaInfoBuilder.build()
    }

    fun matchesContentId(contentId: String) = sourceConfig.toSourceUrl() == contentId
}
