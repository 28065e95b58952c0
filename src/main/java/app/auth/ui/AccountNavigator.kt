package app.auth.ui

import app.ui.Reloadable

/**
 * Navigation targets the presenter forwards to, plus refresh from Reloadable.
 */
interface AccountNavigator : Reloadable {

    fun openTvProvider()

    fun openNotifications()

    fun openBets()

    fun goBack()

    fun openWeb(url: String)

    fun openFavorites()

    fun openManageAccount()

    fun openDebug()

}
