/*
 * Builds a new presenter on each get with its empty constructor, then sets its four properties
 * from the providers.
 */
package modules

import app.schedule.Schedulers
import app.settings.AppPreferences
import dagger.internal.Factory
import javax.inject.Provider
import ui.favorites.FavoritesModel
import ui.favorites.FavoritesNavigation
import ui.favorites.FavoritesPresenter

/**
 * The favourites screen's presenter: its model, navigator, schedulers and preferences.
 */
class FavoritesPresenterFactory(
    private val modelProvider: Provider<*>,
    private val navigatorProvider: Provider<*>,
    private val schedulersProvider: Provider<*>,
    private val preferencesProvider: Provider<*>
) : Factory<FavoritesPresenter> {
    /**
     * apply sets every property before the presenter is returned. The navigator goes into the
     * property named view.
     */
    override fun get(): FavoritesPresenter = FavoritesPresenter().apply {
        model = modelProvider.get() as FavoritesModel
        view = navigatorProvider.get() as FavoritesNavigation
        schedulers = schedulersProvider.get() as Schedulers
        // The this@FavoritesPresenterFactory label is needed because inside apply the bare name
        // preferencesProvider means the presenter's own property. Without the label, this line
        // would read the presenter's field instead of this factory's provider. Each cast throws
        // ClassCastException if its provider yields another type.
        preferencesProvider = this@FavoritesPresenterFactory.preferencesProvider.get() as AppPreferences
    }
}
