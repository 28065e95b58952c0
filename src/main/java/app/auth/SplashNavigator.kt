/*
 * Navigation hook for the splash screen, adding a completion callback to Reloadable.
 */
package app.auth

import app.ui.Reloadable

interface SplashNavigator : Reloadable {

    fun onSplashComplete()
}
