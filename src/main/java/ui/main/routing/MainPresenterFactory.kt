/*
 * Wires a new MainPresenter on each get by property injection after its no-argument constructor,
 * resolving ten dependencies from their providers at that moment. The MainActivity is supplied
 * twice, once for the router and once as the context, and the navigator is stored in playerView.
 */
package ui.main.routing

import analytics2.BrazeTracker
import app.settings.AppPreferences
import com.brideria.nesnplayer.auth.VideoAuth
import com.brideria.nesnplayer.providers.SchedulerProvider
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.MainContract
import com.brideria.nesnplayer.ui.main.MainNavigator
import com.brideria.nesnplayer.ui.main.MainPresenter
import com.brideria.nesnplayer.ui.main.MainRouter_Factory
import com.brideria.nesnplayer.ui.main.media.CastSessionManager
import dagger.internal.Factory
import javax.inject.Provider

/**
 * MainActivity's presenter: the activity as navigator, the main interactor, Braze, the cast
 * session, the router over the activity's tabs, TV-provider sign-in for the authorization check,
 * the schedulers, the pages' view of the activity and the preferences.
 */
class MainPresenterFactory(
    private val navigatorProvider: Provider<MainNavigator>,
    private val interactorProvider: Provider<MainContract.Interactor>,
    private val brazeTrackerProvider: Provider<BrazeTracker>,
    private val castSessionManagerProvider: Provider<CastSessionManager>,
    private val routerActivityProvider: Provider<MainActivity>,
    private val contextProvider: Provider<MainActivity>,
    private val videoAuthProvider: Provider<VideoAuth>,
    private val schedulerProvider: Provider<SchedulerProvider>,
    private val mainViewProvider: Provider<MainContract.MainView>,
    private val preferencesProvider: Provider<AppPreferences>
) : Factory<MainPresenter> {
    override fun get(): MainPresenter {
        val presenter = MainPresenter()
        presenter.playerView = navigatorProvider.get()
        presenter.interactor = interactorProvider.get()
        presenter.brazeTracker = brazeTrackerProvider.get()
        presenter.castSessionManager = castSessionManagerProvider.get()
        // The router is not injected: a MainRouter factory is built over the activity provider and
        // asked once, so each presenter gets its own router around the activity that the provider
        // gives.
        presenter.router = MainRouter_Factory.create(routerActivityProvider).get()
        presenter.context = contextProvider.get()
        presenter.videoAuth = videoAuthProvider.get()
        // Every provider is resolved here, not lazily, so the presenter keeps the instances of
        // this moment.
        presenter.schedulerProvider = schedulerProvider.get()
        presenter.view = mainViewProvider.get()
        presenter.appPreferences = preferencesProvider.get()
        return presenter
    }
}
