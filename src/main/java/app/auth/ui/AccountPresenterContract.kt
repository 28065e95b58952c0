/*
 * Row actions return nothing; only hasSession answers back, and openWeb accepts a null URL.
 */
package app.auth.ui

/**
 * What the account screen asks of its presenter: the screens its rows open, whether the account
 * has a session that makes the TV-provider row unneeded, and release when the screen goes away.
 */
interface AccountPresenterContract {

    fun openDebug()

    fun openManageAccount()

    fun openNotifications()

    fun openTvProvider()

    fun openBets()

    fun openFavorites()

    fun openWeb(url: String?)

    fun hasSession(): Boolean

    fun release()
}
