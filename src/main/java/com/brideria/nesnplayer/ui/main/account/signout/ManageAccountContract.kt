/*
 * Defines the roles for the account-management screen. The presenter takes FAQ requests and hands
 * a usable URL to the router, while MainView lets the presenter drive the host screen's title and
 * right button.
 */
package com.brideria.nesnplayer.ui.main.account.signout

import com.brideria.nesnplayer.ui.common.BaseContract

interface ManageAccountContract {

    interface View : BaseContract.View

    interface Presenter : BaseContract.Presenter {
        fun onFAQRequested(url: String?)
    }

    interface Interactor : BaseContract.Interactor

    interface Router : BaseContract.Router {
        fun goToFAQ(url: String)
    }

    interface MainView {
        fun showTitle(title: String)
        fun initViews()
        fun hideRightBtn()
        fun showRightBtn()
    }
}
