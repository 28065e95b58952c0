/*
 * Bets presenter, view, router and interactor contracts extend BaseContract; only the router adds
 * a method, exit().
 */
package com.brideria.nesnplayer.ui.main.bets

import com.brideria.nesnplayer.ui.common.BaseContract

interface BetsContract : BaseContract {

    interface Presenter : BaseContract.Presenter

    interface View : BaseContract.View

    interface Router : BaseContract.Router {
        fun exit()
    }

    interface Interactor : BaseContract.Interactor

}
