/*
 * Dagger factory for AccountNavigator: each get builds a new AccountRouter tied to the activity
 * that the provider returns.
 */
package core

import app.auth.ui.AccountNavigator
import app.auth.ui.AccountRouter
import com.brideria.nesnplayer.ui.main.account.AccountActivity
import dagger.internal.Factory
import javax.inject.Provider

/**
 * One product over the account activity's binding, by index: 1 is the account screen's navigator
 * (app.auth.ui.AccountRouter), which opens the account's pages from that activity.
 */
class CoreFactory(
    private val activityProvider: Provider<*>,
    private val index: Int
) : Factory<AccountNavigator> {
    override fun get(): AccountNavigator {
        val router = AccountRouter()
        // The provider must yield an AccountActivity; anything else fails here with
        // ClassCastException.
        router.activity = activityProvider.get() as AccountActivity
        return router
    }
}
