/*
 * Defines the four roles of the splash screen and how they talk. The presenter fetches data
 * through the Interactor's Rx types, then calls back into the View or asks the Router to open the
 * next screen.
 */
package com.brideria.nesnplayer.ui.splash.splash

import com.brideria.nesnplayer.services.api.remote.model.RemoteAPI
import com.brideria.nesnplayer.ui.common.BaseContract
import io.reactivex.Completable
import io.reactivex.Single

interface SplashContract {

    interface View : BaseContract.View {

        /**
         * Navigation Rules
         */
        fun checkLogin()
        fun onRemoteApiUpdated()
        fun showRemoteApiFailError()
    }

    interface Presenter : BaseContract.Presenter {

        /**
         * Navigation Intents
         */
        fun nextScreenRequested()
        /**
         * Fetches the remote configuration
         */
        fun syncRemoteApi()
    }

    interface Router : BaseContract.Router {

        /**
         * Navigation Intents
         */
        fun gotoAuthenticationPage()
        fun goMainPage()
        fun exit()
        fun goToOnBoardingPage()
    }

    interface Interactor : BaseContract.Interactor {


        fun registerDevice(): Completable
        fun loginAsGuest(): Completable
        /**
         * Single emits exactly one RemoteAPI or an error; the presenter turns these into
         * onRemoteApiUpdated or showRemoteApiFailError.
         */
        fun getRemoteAPI(): Single<RemoteAPI>

    }
}
