/*
 * Only audio and video, unlike TrackType, which also has text and thumbnail.
 */
package com.bitmovin.player.api.media

enum class MediaType {
    Audio,
    Video,
}
