/*
 * Implemented by ManageAccountNavigator, which SignOutRouterFactory builds with its activity set.
 */
package app.account.signout

/**
 * Screens the sign-out page leaves to: back (start), the sign-in tab after signing out (stop);
 * detach drops the hosting activity.
 */
internal interface Navigator {
    fun start()

    fun detach()

    fun stop()
}
