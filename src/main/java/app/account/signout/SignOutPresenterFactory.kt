/*
 * Each get creates a SignOutPresenterImpl and sets six of its properties from the providers,
 * casting every value. A provider yielding another type throws ClassCastException, and then no
 * presenter is returned.
 */
package app.account.signout

import app.schedule.Schedulers
import app.settings.AppPreferences
import com.brideria.nesnplayer.ui.main.media.CastSessionManager
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The sign-out page's presenter, joined to its deleter, view, navigator, schedulers, the user's
 * preferences and the cast session.
 */
internal class SignOutPresenterFactory(
    private val interactorProvider: Provider<*>,
    private val viewProvider: Provider<*>,
    private val navigatorProvider: Provider<*>,
    private val schedulersProvider: Provider<*>,
    private val preferencesProvider: Provider<*>,
    private val castProvider: Provider<*>
) : Factory<SignOutPresenter> {
    /**
     * apply assigns all six properties before the instance leaves this method, so no caller sees a
     * partly wired presenter.
     */
    override fun get(): SignOutPresenter = SignOutPresenterImpl().apply {
        interactor = interactorProvider.get() as AccountDeleter
        tvAuthView = viewProvider.get() as SignOutView
        navigator = navigatorProvider.get() as Navigator
        scheduleProvider = schedulersProvider.get() as Schedulers
        userSession = preferencesProvider.get() as AppPreferences
        castSessionManager = castProvider.get() as CastSessionManager
    }
}
