/*
 * Two callbacks, one for playback start and one for playback stop.
 */
package app.ui

interface PlaybackListener {
	fun onPlaybackStart()
	fun onPlaybackStop()
}
