/*
 * Each get builds a new AccountDeleterImpl over the DTC manager and sets its accountApi inside
 * apply, so the deleter leaves the factory with its API already set. Both casts throw
 * ClassCastException on another type.
 */
package app.account.signout

import app.auth.dtc.DtcAuthManager
import com.brideria.nesnplayer.ui.main.account.api.AccountApi
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The sign-out page's account deleter (its presenter's interactor), over the signed-in user's
 * session manager and the account API.
 */
internal class SignOutModelFactory(
    private val authProvider: Provider<*>,
    private val activityProvider: Provider<*>,
    private val accountApiProvider: Provider<*>
) : Factory<AccountDeleter> {
    override fun get(): AccountDeleter =
        AccountDeleterImpl(authProvider.get() as DtcAuthManager).apply { accountApi = accountApiProvider.get() as AccountApi }
}
