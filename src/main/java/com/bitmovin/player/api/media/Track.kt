/*
 * Fields shared by all tracks; url and label may be null, but id never is.
 */
package com.bitmovin.player.api.media

/**
 * A track of a source: an audio, subtitle or thumbnail track.
 */
interface Track {
    val url: String?
    val type: TrackType
    val label: String?
    val id: String
    val isDefault: Boolean
}
