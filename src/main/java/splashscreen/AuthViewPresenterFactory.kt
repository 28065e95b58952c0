/*
 * Builds a new SplashPresenter on each get by setting its properties after the no-argument
 * constructor, each resolved from its provider at the moment of the call. The presenter holds none
 * of them until get has finished wiring it.
 */
package splashscreen

import android.app.Activity
import android.app.Application
import app.auth.AuthFlowView
import app.auth.AuthView
import app.auth.SplashNavigator
import app.auth.SplashPresenter
import app.config2.AppConfig
import app.playback2.LocationServiceProvider
import app.schedule.Schedulers
import app.settings.AppPreferences
import app.user.repository.UserModelRepo
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The splash screen's presenter (app.auth.SplashPresenter) for one SplashFragment: the fragment as
 * its view, the back-end side, the navigator that leaves the splash, the schedulers, preferences,
 * user data, the hosting activity and the location lookup that the splash waits for.
 */
class AuthViewPresenterFactory(
    private val viewProvider: Provider<AuthFlowView>,
    private val authViewProvider: Provider<AuthView>,
    private val navigatorProvider: Provider<SplashNavigator>,
    private val schedulersProvider: Provider<Schedulers>,
    private val applicationProvider: Provider<Application>,
    private val appConfigProvider: Provider<AppConfig>,
    private val preferencesProvider: Provider<AppPreferences>,
    private val userModelRepoProvider: Provider<UserModelRepo>,
    private val activityProvider: Provider<Activity>,
    private val locationServiceProvider: Provider<LocationServiceProvider>
) : Factory<SplashPresenter> {
    override fun get(): SplashPresenter {
        val presenter = SplashPresenter()
        presenter.view = viewProvider.get()
        presenter.adRepo = authViewProvider.get()
        presenter.navigator = navigatorProvider.get()
        presenter.locationParams = schedulersProvider.get()
        presenter.prefs = preferencesProvider.get()
        presenter.userRepo = userModelRepoProvider.get()
        presenter.activity = activityProvider.get()
        // The Provider itself is stored, not a resolved service, so the presenter gets a location
        // service only when it calls get, and it may get a new one each time, depending on how the
        // provider is scoped.
        presenter.locationServiceProvider = locationServiceProvider
        return presenter
    }
}
