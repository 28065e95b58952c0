/*
 * Forwards playback start to the tracker and ignores playback stop.
 */
package mediacontrols

class PlayerPresenterImpl : PlayerPresenter {

    var tracker: PlayerTracker? = null
    var playerView: PlayerView2? = null

    override fun onPlaybackStart() {
        // Throws NullPointerException if tracker was not set before playback starts.
        tracker!!.track();
    }

    override fun onPlaybackStop() {

    }
}
