/*
 * Handles account-screen requests by calling the injected host view and router. Both fields must
 * be injected before any request arrives, because every handler dereferences them with !!.
 */
package com.brideria.nesnplayer.ui.main.account.signout

import com.brideria.nesnplayer.injection.scopes.ActivityScope

import javax.inject.Inject

@ActivityScope
class ManageAccountPresenter @Inject constructor() : ManageAccountContract.Presenter {

    @Inject
    @JvmField
    var mainView: ManageAccountContract.MainView? = null

    @Inject
    @JvmField
    var router: ManageAccountContract.Router? = null

    override fun onInitializeRequested() {
        mainView!!.initViews()
    }

    override fun onFAQRequested(url: String?) {
        // A null URL is ignored. Otherwise the right button is hidden before the FAQ page opens.
        if (url != null) {
            mainView!!.hideRightBtn()
            router!!.goToFAQ(url)
        }
    }

    override fun onCleanUpRequested() {
    }

}
