/*
 * One check per subtitle track; true marks it as forced.
 */
package com.bitmovin.player.api.media.subtitle

/**
 * Decides whether a subtitle track holds forced subtitles.
 */
fun interface ForcedSubtitleCallback {
    fun isForcedSubtitle(subtitleTrack: SubtitleTrack): Boolean
}
