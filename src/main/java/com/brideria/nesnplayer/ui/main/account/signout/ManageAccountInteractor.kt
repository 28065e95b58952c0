/*
 * Holds no state and does no work for the account-management screen, so cleanUp has nothing to
 * release.
 */
package com.brideria.nesnplayer.ui.main.account.signout

import com.brideria.nesnplayer.injection.scopes.ActivityScope

import javax.inject.Inject

@ActivityScope
class ManageAccountInteractor @Inject constructor() : ManageAccountContract.Interactor {

    override fun cleanUp() {
    }
}
