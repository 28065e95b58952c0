/*
 * Builds the Google Cast MediaInfo for one source config and tests whether a cast content id
 * belongs to that source. The media info config comes from the remote control config's hook when
 * one is set, otherwise a default one. CafMediaInfoMapper supplies the metadata, the content id
 * and the custom data, while subtitle tracks are converted to media tracks.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.casting.GoogleCastMediaInfoConfig
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.media.getStreamMimeType
import com.google.android.gms.cast.MediaInfo

internal class SourceItem(
    private val sourceConfig: SourceConfig,
    private val remoteControlConfig: RemoteControlConfig
) {
    fun toMediaInfo(): MediaInfo {
        val mediaInfoConfig = remoteControlConfig
            .onConfigureMediaInfo
            ?.onConfigure(sourceConfig)
            ?: GoogleCastMediaInfoConfig()
        val mediaQueueItem = CafMediaInfoMapper.toMediaQueueItem(sourceConfig, mediaInfoConfig.mediaType)
        val sourceUrl = CafMediaInfoMapper.toSourceUrl(sourceConfig)
        val mediaInfoBuilder = MediaInfo.Builder(sourceUrl)
            .setContentUrl(sourceConfig.url)
            .setStreamType(MediaInfo.STREAM_TYPE_NONE)
            .setContentType(getStreamMimeType(sourceConfig))
            .setMetadata(mediaQueueItem)

        val mediaInfoCustomData = CafMediaInfoMapper.toMediaInfoCustomData(sourceConfig, remoteControlConfig)
            .let { CafMediaInfoMapper.toJson(it) }
        // Custom data is attached only when the JSON conversion yields a non-null value.
        mediaInfoCustomData?.let {
            mediaInfoBuilder.setCustomData(it)
        }

        mediaInfoBuilder.setMediaTracks(sourceConfig.subtitleTracks.toMediaTracks())

        return mediaInfoBuilder.build()
    }

    /**
     * Compares against the same toSourceUrl value that toMediaInfo uses as the content id, so both
     * stay consistent.
     */
    fun matchesContentId(contentId: String) = CafMediaInfoMapper.toSourceUrl(sourceConfig) == contentId
}
