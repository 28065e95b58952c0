/*
 * Kinds of track that a Track reports through its type property.
 */
package com.bitmovin.player.api.media

enum class TrackType {
    Audio,
    Video,
    Text,
    Thumbnail,
}
