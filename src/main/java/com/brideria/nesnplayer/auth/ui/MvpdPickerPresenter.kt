/*
 * Mediates the picker screen. Each setUp call is relayed back to the view, list building and
 * selection go to the interactor, and the more-providers request goes to the router.
 */
package com.brideria.nesnplayer.auth.ui

import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.auth.api.TvProvider
import com.brideria.nesnplayer.injection.scopes.ActivityScope

import java.util.ArrayList

import javax.inject.Inject

@ActivityScope
class MvpdPickerPresenter @Inject constructor() : MvpdPickerContract.Presenter {

    override fun onInitializeRequested() {
        mainView?.initViews()
    }

    /**
     * Every injected reference is dropped here, so afterwards each method is a no-op and
     * getPremiumMvpdPairsList returns null.
     */
    override fun onCleanUpRequested() {
        mainView = null

        interactor?.cleanUp()
        interactor = null

        router?.cleanUp()
        router = null
    }

    override fun setUpBackButton() {
        mainView?.onSetUpBackButton()
    }

    override fun setUpPremiumMvpdRecyclerView() {
        mainView?.onSetUpPremiumMvpdRecyclerView()
    }

    override fun setUpMoreProvidersButton() {
        mainView?.onSetUpMoreProvidersButton()
    }

    override fun getPremiumMvpdPairsList(mvpdsList: List<Mvpd>): ArrayList<Pair<Mvpd, TvProvider>>? {
        return interactor?.generatePremiumMvpdPairsList(mvpdsList)
    }

    override fun setSelectedMvpd(mvpd: Mvpd?) {
        interactor?.setSelectedMvpd(mvpd)
    }

    override fun onNonPremiumMvpdRequest(mvpdsList: List<Mvpd>) {
        router?.goToNonPremiumMvpdFragment(mvpdsList)
    }

    /**
     * Nullable, mutable fields let cleanup clear them. They are filled by field injection after
     * construction, and until then every call does nothing.
     */
    @JvmField @Inject var interactor: MvpdPickerContract.Interactor? = null
    @JvmField @Inject var router: MvpdPickerContract.Router? = null

    @JvmField @Inject var mainView: MvpdPickerContract.View? = null
}
