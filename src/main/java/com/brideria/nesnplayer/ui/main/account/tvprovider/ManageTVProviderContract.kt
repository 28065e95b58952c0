/*
 * Declares the view, presenter, interactor and router roles for the screen that hosts the TV
 * provider fragment and a FAQ page.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider

import com.brideria.nesnplayer.ui.common.BaseContract

interface ManageTVProviderContract {
    interface View : BaseContract.View {
        fun initViews()
        fun showRightBtn()
        fun hideRightBtn()
    }

    interface Presenter : BaseContract.Presenter {
        /**
         * The url is nullable, and the presenter acts only when it is not null.
         */
        fun onFAQRequested(url: String?)
    }

    interface Interactor : BaseContract.Interactor {}

    interface Router : BaseContract.Router {
        fun goToTVProviderFragment()
        fun goToFAQ(url: String)
    }
}
