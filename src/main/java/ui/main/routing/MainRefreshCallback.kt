/*
 * Callback that ignores its arguments and asks the presenter's player view, when there is one, to
 * set up bottom navigation again.
 */
package ui.main.routing

import com.brideria.nesnplayer.ui.main.MainPresenter2

class MainRefreshCallback(private val presenter: MainPresenter2) : (Array<Any?>) -> Unit {
    override fun invoke(args: Array<Any?>) {
        presenter.playerView?.setupBottomNavigation()
    }
}
