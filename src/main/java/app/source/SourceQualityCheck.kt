package app.source

import app.playback.PlaybackMetadata

/**
 * The check a picked stream url passes before it is played: only an http(s) url is kept. A url
 * that fails gives none, and the result is then no longer the primary one.
 */
class SourceQualityCheck(candidate: String?, primary: Boolean, metadata: PlaybackMetadata) {

    val url: String? = candidate?.takeIf { it.startsWith("https://") || it.startsWith("http://") }

    val isPrimary: Boolean = primary && url != null

    /** Whether the playback asked for a stream with dynamic ad insertion. */
    val isDai: Boolean = metadata.isDAIRequested == true
}
