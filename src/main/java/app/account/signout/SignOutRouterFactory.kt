/*
 * Each get builds a new ManageAccountNavigator and sets its activity before returning it; the cast
 * fails unless the provider yields a ManageAccountActivity.
 */
package app.account.signout

import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountActivity
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The sign-out page's navigator on the manage-account screen that hosts it.
 */
internal class SignOutRouterFactory(private val activityProvider: Provider<*>) : Factory<Navigator> {
    override fun get(): Navigator =
        ManageAccountNavigator().apply { activity = activityProvider.get() as ManageAccountActivity }
}
