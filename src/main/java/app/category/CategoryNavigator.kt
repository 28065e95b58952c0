/*
 * Declares the navigation callbacks for opening categories, videos, shows and playlists, together
 * with the playback events inherited from PlaybackListener.
 */
package app.category

import app.ui.PlaybackListener

interface CategoryNavigator : PlaybackListener {
    fun openCategory(category: String)
    fun openVideo(id: String)
    fun openShow(id: String)
    fun openPlaylist(id: String)
}
