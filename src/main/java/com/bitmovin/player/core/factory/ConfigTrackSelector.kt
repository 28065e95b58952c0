/*
 * Adapts the format support check to player configuration: each track query is passed to
 * isFormatAllowed with the ConfigService given at construction.
 */
package com.bitmovin.player.core.factory

import androidx.media3.common.TrackGroup
import com.bitmovin.player.core.playback.ConfigService

internal class ConfigTrackSelector(
    private val configService: ConfigService,
) : FormatSupportChecker {
    override fun isSupported(trackGroup: TrackGroup, trackIndex: Int, formatSupport: Int): Boolean {
        return isFormatAllowed(configService, trackGroup, trackIndex, formatSupport)
    }
}
