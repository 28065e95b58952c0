/*
 * Picks a source URL and its SourceType from a config by taking the first non-null URL in the
 * order DASH, HLS, Smooth, progressive.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.source.SourceType

internal fun resolveSource(config: BaseSourceConfig): Pair<String, SourceType> =
    findSourceAndType(config)

private fun findSourceAndType(config: BaseSourceConfig): Pair<String, SourceType> {
    // For example, a config with both hlsUrl and progressiveUrl set yields hlsUrl paired with
    // SourceType.Hls; with all four null a NullPointerException is thrown.
    return when {
        config.dashUrl != null -> config.dashUrl!! to SourceType.Dash
        config.hlsUrl != null -> config.hlsUrl!! to SourceType.Hls
        config.smoothUrl != null -> config.smoothUrl!! to SourceType.Smooth
        config.progressiveUrl != null -> config.progressiveUrl!! to SourceType.Progressive
        else -> throw NullPointerException("No source != null found in $config")
    }
}
