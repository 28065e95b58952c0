package com.bitmovin.player.core.subtitle

import com.bitmovin.player.api.media.subtitle.SubtitleTrack

/**
 * Returns false for a null track, so callers must check for a missing selection themselves.
 */
internal fun SubtitleTrack?.isForcedTrackMismatch(audioLanguage: String?): Boolean {
    return isForcedAndLanguageMismatch(audioLanguage)
}

// True for a forced track whose language differs from the audio language.
private fun SubtitleTrack?.isForcedAndLanguageMismatch(audioLanguage: String?): Boolean {
    // A null audio language counts as a mismatch for any forced track that has a language.
    return this != null && isForced && language != audioLanguage
}
