package playback

import app.media.player.MediaSourceProvider

/**
 * Gives the player screen's ad-tag builder the playback metadata of the presenter that plays the
 * stream (the values that fill the VAST tag's placeholders).
 */
class PlaybackMetadataSource(val presenter: MediaSourceProvider)
