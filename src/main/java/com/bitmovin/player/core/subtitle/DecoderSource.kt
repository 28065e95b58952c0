package com.bitmovin.player.core.subtitle

import androidx.media3.common.Tracks

/**
 * Translates track group infos into side-loaded and manifest subtitle tracks.
 */
internal fun interface DecoderSource {
    /**
     * Translate the given list of track infos to a translation object for side-loaded and manifest subtitle tracks.
     * @param trackGroupInfos a list representing track groups.
     * @return Translation result [TranslatedSubtitleTracks]
     */
    fun translate(
        trackGroupInfos: List<Tracks.Group>,
    ): TranslatedSubtitleTracks
}
