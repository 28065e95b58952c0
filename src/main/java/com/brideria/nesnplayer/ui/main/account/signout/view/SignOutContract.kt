/*
 * Defines the sign-out screen's roles. The presenter handles the sign-out tap, the interactor
 * clears stored favorites, and the router can open login, go back or exit.
 */
package com.brideria.nesnplayer.ui.main.account.signout.view

import com.brideria.nesnplayer.ui.common.BaseContract

interface SignOutContract:BaseContract {

    interface View : BaseContract.View {

    }

    interface Interactor : BaseContract.Interactor {
        fun removeAllFavorites()
    }

    interface Router : BaseContract.Router {
        fun goToLogin()
        fun goToBackPage()
        fun exit()
    }

    interface Presenter : BaseContract.Presenter {
        fun onSignOutClickedRequested()
    }
}
