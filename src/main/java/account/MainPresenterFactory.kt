/*
 * Each get builds a fresh AccountPresenter and fills its properties from the providers, casting
 * every value to the type its property needs. The presenter is returned only after all of them are
 * set.
 */
package account

import androidx.fragment.app.FragmentActivity
import app.auth.ui.AccountNavigator
import app.auth.ui.AccountPresenter
import app.auth.ui.AccountView
import app.auth.ui.DtcAuthCallbacks
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The account screen's presenter (app.auth.ui.AccountPresenter): the DTC callbacks, the activity as
 * its view, the navigator that opens the account's pages and the activity it runs in. The
 * schedulers, the error handler and the preferences come along; the presenter takes none of them.
 */
class MainPresenterFactory(
    private val interactorProvider: Provider<*>,
    private val activityProvider: Provider<*>,
    private val navigatorProvider: Provider<*>,
    private val schedulerProvider: Provider<*>,
    private val errorHandlerProvider: Provider<*>,
    private val contextProvider: Provider<*>,
    private val preferencesProvider: Provider<*>
) : Factory<AccountPresenter> {
    override fun get(): AccountPresenter {
        val presenter = AccountPresenter()
        // The providers are untyped, so no type is checked at compile time. A provider that yields
        // an object of another type throws ClassCastException here, before any presenter is
        // returned.
        presenter.interactor = interactorProvider.get() as DtcAuthCallbacks
        presenter.router = activityProvider.get() as AccountView
        presenter.view = navigatorProvider.get() as AccountNavigator
        presenter.fragmentView = contextProvider.get() as FragmentActivity
        return presenter
    }
}
