/*
 * Defines the view, presenter, interactor and router roles for the sign-in screen. The view passes
 * login results and the location-dialog answer to the presenter, which can ask the view to show
 * that dialog and ask the router to move to favorites, main, web page or exit.
 */
package com.brideria.nesnplayer.ui.authentication.authentication

import com.brideria.nesnplayer.ui.common.BaseContract

interface AuthenticationContract : BaseContract {
    interface View : BaseContract.View {
        fun showLocationDialog()
    }

    interface Presenter : BaseContract.Presenter {
        fun onFavoritesSelected()
        fun onWebUrlClicked(title: String, url: String)
        /**
         * isPreviousLogin is the value returned by ElriFenHelper.updateUserEmail for the
         * signed-in email.
         */
        fun loginRequested(email: String?, isPreviousLogin: Boolean)
        /**
         * isGranted is the dialog answer that the fragment forwards from doesUserAllowLocation.
         */
        fun locationPermissionRequested(isGranted: Boolean)
    }

    interface Interactor : BaseContract.Interactor

    interface Router : BaseContract.Router {
        fun goToFavorites()
        fun goMainPage()
        fun goToWebPage(title: String?, url: String?)
        fun exit()
    }
}
