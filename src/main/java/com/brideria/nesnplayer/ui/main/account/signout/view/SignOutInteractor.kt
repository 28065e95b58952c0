/*
 * Does the sign-out screen's data work, which is only clearing all saved favorite leagues through
 * FavoritesHelper.
 */
package com.brideria.nesnplayer.ui.main.account.signout.view

import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountActivity
import com.brideria.nesnplayer.utilities.favourites.FavoritesHelper

import javax.inject.Inject

class SignOutInteractor @Inject constructor(): SignOutContract.Interactor{


    @Inject
    @JvmField
    var manageAccountActivity: ManageAccountActivity? = null

    /**
     * The interactor holds no resources, so there is nothing to release.
     */
    override fun cleanUp() {

    }

    override fun removeAllFavorites() {
        FavoritesHelper.clearAllLeagues()
    }

}
