/*
 * Presenter that drives the non-premium provider screen: initialization has the view set up its
 * widgets and list, list updates go to the interactor with this presenter as the output, and each
 * match is passed back to the view. Choosing a provider records it through the interactor and then
 * exits through the router, and back presses go to the router.
 */
package com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd

import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.ui.common.viewholders.more_providers.MoreProvidersViewHolderModel
import com.brideria.nesnplayer.ui.main.MainContract

import javax.inject.Inject

class NonPremiumMvpdPresenter @Inject constructor(

) : NonPremiumMvpdContract.Presenter, NonPremiumMvpdContract.InteractorOutput,
    MainContract.MainView.BackProvider {

    @JvmField
    @Inject
    var view: NonPremiumMvpdContract.View? = null
    @JvmField
    @Inject
    var interactor: NonPremiumMvpdContract.Interactor? = null
    @JvmField
    @Inject
    var router: NonPremiumMvpdContract.Router? = null

    override fun onInitializeRequested() {
        view?.initViews()
        view?.onSetUpNonPremiumMvpdRecyclerView()
    }

    override fun onCleanUpRequested() {
        // View is cleared first, so results arriving after clean-up go nowhere.
        view = null
        interactor?.cleanUp()
        interactor = null
        router?.cleanUp()
        router = null
    }

    override fun setSelectedMvpd(mvpd: Mvpd?) {
        interactor?.setSelectedMvpd(mvpd)
        router?.exit()
    }

    override fun doUpdateNonPremiumMvpdList(mvpdsList: List<Mvpd>) {
        interactor?.updateNonPremiumMvpdList(mvpdsList, this)
    }

    override fun onNonPremiumMvpdFound(model: MoreProvidersViewHolderModel) {
        view?.showNonPremiumMvpdItem(model)
    }

    override fun backPressed() {
        router?.goToBackPage()
    }
}
