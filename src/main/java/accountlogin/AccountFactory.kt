/*
 * Each get builds a new AccountLoginPresenter, passing the preferences, Braze tracker, DTC sign-in
 * manager and hosting activity in the order its constructor takes them.
 */
package accountlogin

import analytics2.BrazeTracker
import app.account.contract.AccountLoginView
import app.auth.dtc.DtcAuthManager
import app.auth.ui.AccountLoginPresenter
import app.settings.AppPreferences
import com.brideria.nesnplayer.ui.main.account.AccountSignInOrUpActivity
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The sign-in tab's presenter (AccountLoginView) for one AccountLoginFragment: the preferences,
 * Braze, the DTC sign-in and the hosting sign-in-or-up activity. The activity's helper and the
 * config/sign-in pair are passed along with them; the login presenter takes neither.
 */
class AccountFactory(
    private val preferencesProvider: Provider<*>,
    private val brazeProvider: Provider<*>,
    private val dtcAuthProvider: Provider<*>,
    private val activityProvider: Provider<*>,
    private val helperProvider: Provider<*>,
    private val serviceProvider: Provider<*>
) : Factory<AccountLoginView> {
    /**
     * Every value is cast; the activity must be an AccountSignInOrUpActivity, so a provider
     * yielding any other activity throws ClassCastException and no presenter is built.
     */
    override fun get(): AccountLoginView = AccountLoginPresenter(
        preferencesProvider.get() as AppPreferences,
        brazeProvider.get() as BrazeTracker,
        dtcAuthProvider.get() as DtcAuthManager,
        activityProvider.get() as AccountSignInOrUpActivity
    )
}
