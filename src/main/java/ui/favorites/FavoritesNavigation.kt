/*
 * Navigation actions for the favourites setup flow, which can also be reloaded.
 */
package ui.favorites

import app.ui.Reloadable

interface FavoritesNavigation : Reloadable {
    fun showLeaguePicker(key: String)

    fun showFavoritesPicker()

    fun finishSetup()

    fun skip()
}
