/*
 * Events the TV provider screen sends to its presenter, including playback lifecycle from
 * PlaybackListener.
 */
package app.tvprovider.signin

import app.ui.PlaybackListener

interface TvProviderFragmentCallbacks : PlaybackListener {
    fun onViewReady()
    fun onSignOutRequested()
    fun onFirstResume(isFirstPlayback: Boolean)
    fun onLoginRequested()
}
