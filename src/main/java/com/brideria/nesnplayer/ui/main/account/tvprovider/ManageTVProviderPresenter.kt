/*
 * Drives the host screen. Initializing sets up the view and shows the TV provider fragment, and a
 * FAQ request hides the right button before opening the FAQ page. Its view, interactor and router
 * are field-injected and nulled on clean-up, so any call made afterwards does nothing.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider

import com.brideria.nesnplayer.injection.scopes.ActivityScope

import javax.inject.Inject

@ActivityScope
class ManageTVProviderPresenter @Inject constructor() : ManageTVProviderContract.Presenter {
    @JvmField
    @Inject
    var mainView: ManageTVProviderContract.View? = null
    @JvmField
    @Inject
    var interactor: ManageTVProviderContract.Interactor? = null
    @JvmField
    @Inject
    var router: ManageTVProviderContract.Router? = null

    override fun onInitializeRequested() {
        mainView?.initViews()
        router?.goToTVProviderFragment()
    }

    override fun onCleanUpRequested() {
        mainView = null
        interactor?.cleanUp()
        interactor = null
        // null router
        router?.cleanUp()
        router = null
    }

    override fun onFAQRequested(url: String?) {
        // A null url is ignored, and the right button keeps its current state.
        if (url != null) {
            mainView?.hideRightBtn()
            router?.goToFAQ(url)
        }
    }
}
