/*
 * Carries out sign-out for the fragment. It blanks the stored email and user id, asks the
 * interactor to clear favorites, then has the router open login. Back presses also go to the
 * router.
 */
package com.brideria.nesnplayer.ui.main.account.signout.view

import com.brideria.nesnplayer.ui.main.MainContract
import com.brideria.nesnplayer.utilities.storage.PreferencesProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SignOutPresenter @Inject constructor(): SignOutContract.Presenter,MainContract.MainView.BackProvider{

    @Inject
    @JvmField
    var interactor: SignOutContract.Interactor? = null

    @Inject
    @JvmField
    var preferencesProvider: PreferencesProvider? = null

    @Inject
    @JvmField
    var router: SignOutContract.Router? = null

    @Inject
    @JvmField
    var view: SignOutContract.View? = null
    private val disposables = CompositeDisposable()


    override fun onInitializeRequested() {

    }

    /**
     * The first call nulls interactor and router. A second call would throw at interactor!!, and
     * later clicks or back presses become no-ops through the safe calls.
     */
    override fun onCleanUpRequested() {
        disposables.clear()
        interactor!!.cleanUp()
        router!!.cleanUp()
        this.interactor = null
        this.view = null
        router = null
    }

    override fun onSignOutClickedRequested() {
        // These values are reset before navigation, so the next activity reads cleared account
        // data.
        preferencesProvider?.loggedInEmail = ""
        preferencesProvider?.userId = 0L
        interactor?.removeAllFavorites()

        router?.goToLogin()

    }

    override fun backPressed() {
        router?.goToBackPage()
    }


}
