package com.bitmovin.player.api.media

/**
 * A role of a track, as the manifest names it: its scheme, its value and an optional id.
 */
data class MediaTrackRole(
    val schemeIdUri: String,
    val value: String? = null,
    val id: String? = null,
)
