/*
 * Lists request content types with their MIME strings, currently only JSON.
 */
package com.bitmovin.player.core.playback

internal enum class ContentType(val value: String) {
    Json("application/json"),
}
