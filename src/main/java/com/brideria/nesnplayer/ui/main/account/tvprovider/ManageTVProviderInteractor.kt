/*
 * Empty interactor for the host screen; it holds no state, so cleanUp has nothing to release.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider

import com.brideria.nesnplayer.injection.scopes.ActivityScope

import javax.inject.Inject

@ActivityScope
class ManageTVProviderInteractor @Inject constructor() : ManageTVProviderContract.Interactor {
    override fun cleanUp() {
    }
}
