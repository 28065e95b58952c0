/*
 * The two playback states the UI can be set to: playing or completed.
 */
package app.media.player

enum class PlaybackMode {
    PLAY, COMPLETED
}
