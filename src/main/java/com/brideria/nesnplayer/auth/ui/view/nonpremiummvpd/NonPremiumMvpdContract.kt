/*
 * Declares the view, presenter, interactor and router roles for the screen that lists non-premium
 * providers. The presenter asks the interactor to match a given Mvpd list, the interactor reports
 * each match back through InteractorOutput, and the presenter forwards it to the view as one list
 * item.
 */
package com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd

import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.ui.common.BaseContract
import com.brideria.nesnplayer.ui.common.viewholders.more_providers.MoreProvidersViewHolderModel

interface NonPremiumMvpdContract {

    interface View : BaseContract.View {
        fun initViews()
        fun onSetUpNonPremiumMvpdRecyclerView()
        fun showNonPremiumMvpdItem(model: MoreProvidersViewHolderModel)
    }

    interface Presenter : BaseContract.Presenter {
        fun setSelectedMvpd(mvpd: Mvpd?)
        fun doUpdateNonPremiumMvpdList(mvpdsList: List<Mvpd>)
    }

    interface Interactor : BaseContract.Interactor {
        fun setSelectedMvpd(mvpd: Mvpd?)
        fun updateNonPremiumMvpdList(mvpdsList: List<Mvpd>, listener: InteractorOutput?)
    }

    interface Router : BaseContract.Router {
        fun goToBackPage()
        fun exit()
    }

    interface InteractorOutput {
        fun onNonPremiumMvpdFound(model: MoreProvidersViewHolderModel)
    }
}
