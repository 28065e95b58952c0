/*
 * Creates a new FavoritesNavigator on every call and hands it out as the FavoritesNavigation
 * interface.
 */
package profile

import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity
import dagger.internal.Factory
import javax.inject.Provider
import ui.favorites.FavoritesNavigation
import ui.favorites.FavoritesNavigator

/**
 * The favourites screen's navigator (FavoritesNavigator) over its FavoritesActivity.
 */
class FavoritesModuleFactory(
    private val activityProvider: Provider<*>,
    private val index: Int
) : Factory<FavoritesNavigation> {
    override fun get(): FavoritesNavigation = FavoritesNavigator().apply {
        // The provider is a wildcard, so this cast fails if it yields anything other than a
        // FavoritesActivity.
        activity = activityProvider.get() as FavoritesActivity
    }
}
