/*
 * Presenter actions for the favourites setup flow, extending PlaybackListener.
 */
package ui.favorites

import app.ui.PlaybackListener

interface FavoritesPresenterContract : PlaybackListener {

    fun purgeWatchCache(favoriteId: String)

    fun onFavoritesPickerRequested()

    fun onSkipRequested()

    fun onLeagueSelected(key: String)

    fun onDoneRequested()
}
