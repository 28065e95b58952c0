/*
 * Navigation contract for the main screen. Tab sections take a root flag, and there are separate
 * destinations for the player, login, account and search. It also extends Reloadable.
 */
package ui.main.routing

import app.ui.Reloadable

interface MainRouter : Reloadable {
    fun showSchedule(root: Boolean)

    fun openPlayer()

    fun showTeams(root: Boolean)

    fun goToLogin()

    fun openPlayerInFront()

    fun openAccount(userName: String)

    fun showWatch(root: Boolean)

    fun showNews(root: Boolean)

    fun showScores(root: Boolean)

    fun showBets(root: Boolean)

    fun openSearch()
}
