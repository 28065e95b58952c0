package app.auth.ui

import app.ui.Refreshable

/**
 * Navigation targets the presenter forwards to, plus refresh from Refreshable.
 */
interface AccountNavigator : Refreshable {

    fun openTvProvider()

    fun openNotifications()

    fun openBets()

    fun goBack()

    fun openWeb(url: String?)

    fun openFavorites()

    fun openManageAccount()

    fun openDebug()

}
