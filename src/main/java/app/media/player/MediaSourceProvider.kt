/*
 * Supplies the playback metadata for the source to be played.
 */
package app.media.player

import app.playback.PlaybackMetadata

interface MediaSourceProvider {
    fun getPlaybackMetadata(): PlaybackMetadata
}
