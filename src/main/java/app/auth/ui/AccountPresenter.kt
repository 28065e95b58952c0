/*
 * Forwards each account-screen action to the AccountNavigator held in view and answers session
 * checks through interactor. Both must be assigned before use; release tears down by disposing
 * subscriptions, refreshing interactor and view, then dropping view.
 */
package app.auth.ui

import androidx.fragment.app.FragmentActivity
import io.reactivex.disposables.CompositeDisposable

import com.brideria.nesnplayer.ui.main.MainNavigator

class AccountPresenter : AccountPresenterContract, MainNavigator.BackHandler {

    var router: AccountView? = null
    var view: AccountNavigator? = null
    var fragmentView: FragmentActivity? = null
    /**
     * lateinit, so hasSession and release throw UninitializedPropertyAccessException if called
     * before this is assigned.
     */
    lateinit var interactor: DtcAuthCallbacks
    private val disposables = CompositeDisposable()

    override fun openDebug() {
        view?.openDebug()
    }

    override fun handleBack() {
        view?.goBack()
    }

    override fun openManageAccount() {
        view?.openManageAccount()
    }

    override fun openNotifications() {
        view?.openNotifications()
    }

    override fun openTvProvider() {
        view?.openTvProvider()
    }

    override fun openBets() {
        view?.openBets()
    }

    override fun openFavorites() {
        view?.openFavorites()
    }

    override fun openWeb(url: String?) {
        view?.openWeb(url)
    }

    override fun hasSession(): Boolean {
        return interactor.isTravelRightsActive()
    }

    override fun release() {
        disposables.dispose()
        interactor.refresh()
        // view must still be set here, because !! throws on null; it is refreshed before being
        // cleared so the navigator can drop its own references, as AccountRouter.refresh does with
        // its activity.
        view!!.refresh()
        view = null
    }

}
