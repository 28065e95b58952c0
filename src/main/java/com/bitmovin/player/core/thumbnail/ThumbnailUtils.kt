package com.bitmovin.player.core.thumbnail

import androidx.media3.common.Timeline
import com.bitmovin.player.api.TweaksConfig
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object ThumbnailUtils {
    val logger: Logger =
        LoggerFactory.getLogger(DefaultThumbnailService::class.java)

    // Image playlist parsing is skipped for live windows unless enabled via the tweaks config.
    private fun Timeline.Window.checkImageParsingDisabled(tweaksConfig: TweaksConfig): Boolean {
        // Example: a live window with the tweak false returns true, so live HLS image playlists
        // are skipped.
        return isLive && !tweaksConfig.enableImageMediaPlaylistThumbnailParsingForLive
    }

    fun Timeline.Window.isImageParsingDisabled(tweaksConfig: TweaksConfig): Boolean {
        return checkImageParsingDisabled(tweaksConfig)
    }
}
