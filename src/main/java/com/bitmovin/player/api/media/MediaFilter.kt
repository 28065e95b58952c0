/*
 * Three levels of track filtering, from strictest to none.
 */
package com.bitmovin.player.api.media

/**
 * Which tracks are offered: only those the device surely supports, also those it may support, or
 * all of them.
 */
enum class MediaFilter {
    Strict,
    Loose,
    None,
}
