/*
 * Contract for the TV provider fragment's screen. Interactor work can report back through
 * InteractorOutput as an authentication state with an optional Mvpd, an error message or a zip
 * code. The view then shows either a login section or a sign-out section and stores a received zip
 * code.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider.view

import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.ui.common.BaseContract

interface TVProviderContract {
    interface View : BaseContract.View {
        fun hideAllLoginAndSignOutViews()
        /**
         * mvpd may be null, and the fragment then shows an empty provider name.
         */
        fun updateLoginSignOutViews(isAuthenticated: Boolean, mvpd: Mvpd?)
        fun initViews()
        fun updateZipCode(zipcode: String)
    }

    interface Presenter : BaseContract.Presenter {
        fun onCheckAuthNRequested()
        fun onSignOutClickedRequested()
        fun onLoginClickedRequested()
        fun OnZipCodeRequested()
    }

    interface Interactor : BaseContract.Interactor {
        fun doCheckAuthNAndGetMVPDList()
        fun doCheckAuthN(listener: InteractorOutput?)
        fun doSignOutCurrentMVPD()
        fun doCheckIp(listener: InteractorOutput?)
    }

    interface InteractorOutput {
        fun onSuccess(isAuthenticated: Boolean, mvpd: Mvpd?)
        fun onError(message: String?)
        fun onReceiveZipcode(zipcode: String)
    }

    interface Router : BaseContract.Router {
        fun goToMVPDPicker()
        fun goToBackPage()
    }
}
