package app.media.player

import com.bitmovin.player.api.source.SourceConfig

/**
 * A stream resolved for the player: the source to load, the list it was picked from and the URL a
 * cast receiver plays.
 *
 * @param primary whether the quality check kept the primary (non-archive) URL
 * @param isLiveStream whether the source plays the live stream
 * @param isCdvSource whether the cast receiver plays the same live stream (no separate cast source)
 * @param isDai whether the stream is served with dynamic ad insertion
 */
data class ResolvedSource(
    val sourceConfig: SourceConfig,
    val primary: Boolean,
    val sources: List<String>,
    val castSource: String?,
    val isLiveStream: Boolean,
    val isCdvSource: Boolean,
    val isDai: Boolean = false,
) {
    /** On demand on this device. */
    val isVod: Boolean
        get() = !isLiveStream

    /** On demand on the cast receiver. */
    val isCastVod: Boolean
        get() = !isCdvSource
}
