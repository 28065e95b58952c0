/*
 * Connects the TV provider view to the interactor and router, and receives the interactor's
 * results itself as InteractorOutput. A progress dialog shown for an auth check stays up until
 * onSuccess or onError dismisses it.
 */
package com.brideria.nesnplayer.ui.main.account.tvprovider.view

import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.ui.main.MainContract

import javax.inject.Inject

class TVProviderPresenter @Inject constructor()
    : TVProviderContract.Presenter
    , TVProviderContract.InteractorOutput
    , MainContract.MainView.BackProvider
{
    @Inject
    @JvmField
    var view: TVProviderContract.View? = null

    @Inject
    @JvmField
    var interactor: TVProviderContract.Interactor? = null

    @Inject
    @JvmField
    var router: TVProviderContract.Router? = null

    override fun onInitializeRequested() {
        view?.initViews()
    }

    // The view is nulled first so that late interactor callbacks fall on null and do nothing.
    // interactor.cleanUp cancels pending subscriptions.
    override fun onCleanUpRequested() {
        view = null

        interactor?.cleanUp()
        interactor = null

        router?.cleanUp()
        router = null
    }

    override fun onCheckAuthNRequested() {
        view?.hideAllLoginAndSignOutViews()
        view?.showProgressDialog()
        interactor?.doCheckAuthN(this)
    }

    override fun onLoginClickedRequested() {
        interactor?.doCheckAuthNAndGetMVPDList()
    }

    override fun onSignOutClickedRequested() {
        interactor?.doSignOutCurrentMVPD()
    }

    override fun OnZipCodeRequested() {
        interactor?.doCheckIp(this)
    }

    override fun onSuccess(isAuthenticated: Boolean, mvpd: Mvpd?) {
        view?.dismissProgressDialog()
        view?.updateLoginSignOutViews(isAuthenticated, mvpd)
    }

    override fun onError(message: String?) {
        view?.dismissProgressDialog()
        // Any failure, including an unauthenticated result, is shown as the signed-out state with
        // no provider.
        view?.updateLoginSignOutViews(false, null) // TODO: add a error message view?
    }

    override fun onReceiveZipcode(zipcode: String) {
        view?.updateZipCode(zipcode)
    }

    override fun backPressed() {
        router?.goToBackPage()
    }
}
