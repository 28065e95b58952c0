/*
 * Defines the view, presenter, interactor and router roles for the provider picker. The view asks
 * the presenter to set up its parts, and the presenter calls back into the view. Data work is
 * delegated to the interactor and navigation to the router.
 */
package com.brideria.nesnplayer.auth.ui

import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.auth.api.TvProvider
import com.brideria.nesnplayer.ui.common.BaseContract

import java.util.ArrayList

interface MvpdPickerContract {

    interface View : BaseContract.View {

        fun initViews()

        fun onSetUpBackButton()

        fun onSetUpPremiumMvpdRecyclerView()

        fun onSetUpMoreProvidersButton()
    }

    interface Presenter : BaseContract.Presenter {

        fun setUpBackButton()

        fun setUpPremiumMvpdRecyclerView()

        fun setUpMoreProvidersButton()

        /**
         * The result is nullable because the presenter returns null once its interactor has been
         * cleaned up.
         */
        fun getPremiumMvpdPairsList(mvpdsList: List<Mvpd>): ArrayList<Pair<Mvpd, TvProvider>>?

        fun setSelectedMvpd(mvpd: Mvpd?)

        fun onNonPremiumMvpdRequest(mvpdsList: List<Mvpd>)
    }

    interface Interactor : BaseContract.Interactor {

        fun setSelectedMvpd(mvpd: Mvpd?)

        fun generatePremiumMvpdPairsList(mvpdsList: List<Mvpd>): ArrayList<Pair<Mvpd, TvProvider>>
    }

    interface Router : BaseContract.Router {

        fun goToNonPremiumMvpdFragment(mvpdsList: List<Mvpd>)
    }
}
