/*
 * Builds a new SearchablePresenter on every call and assigns its eight dependencies from providers
 * typed only as wildcards. The casts in get restore the concrete types. A provider bound to the
 * wrong type therefore compiles, then fails at its cast with a ClassCastException when the search
 * screen is built.
 */
package presentation

import analytics2.BrazeTracker
import androidx.fragment.app.FragmentActivity
import app.schedule.Schedulers
import app.search.SearchDataSource
import app.search.SearchResultsView
import app.search.SearchRouter
import app.search.SearchablePresenter
import app.settings.AppPreferences
import app.user.repository.UserModelRepo
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The search screen's presenter (app.search.SearchablePresenter): its data source, schedulers,
 * hosting activity, router, results view (the activity), preferences, the user's saved data and
 * Braze.
 */
class PresenterFactory(
    private val repositoryProvider: Provider<*>,
    private val schedulersProvider: Provider<*>,
    private val activityProvider: Provider<*>,
    private val routerProvider: Provider<*>,
    private val viewProvider: Provider<*>,
    private val preferencesProvider: Provider<*>,
    private val userModelRepoProvider: Provider<*>,
    private val brazeProvider: Provider<*>,
    private val index: Int
) : Factory<SearchablePresenter> {
    override fun get(): SearchablePresenter {
        // Fields are set in the order the providers are declared, with one cast each. A new
        // dependency needs a provider, a cast and an assignment added together.
        val presenter = SearchablePresenter()
        presenter.interactor = repositoryProvider.get() as SearchDataSource
        presenter.schedulerProvider = schedulersProvider.get() as Schedulers
        presenter.activity = activityProvider.get() as FragmentActivity
        presenter.router = routerProvider.get() as SearchRouter
        // The view can be the same object as the activity, in which case that object must pass
        // both the FragmentActivity and SearchResultsView casts.
        presenter.view = viewProvider.get() as SearchResultsView
        presenter.preferencesProvider = preferencesProvider.get() as AppPreferences
        presenter.userModelRepo = userModelRepoProvider.get() as UserModelRepo
        presenter.brazeProvider = brazeProvider.get() as BrazeTracker
        return presenter
    }
}
