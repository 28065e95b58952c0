/*
 * Presenter gets its collaborators by field injection and does nothing on initialization. Its
 * cleanup clears the subscription container, has the interactor and router clean up, then nulls
 * the interactor, view and router.
 */
package com.brideria.nesnplayer.ui.main.bets

import com.brideria.nesnplayer.services.api.error.ErrorHandler

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class BetsPresenter @Inject constructor() : BetsContract.Presenter {

    @JvmField @Inject var errorHandler: ErrorHandler? = null
    @JvmField @Inject var interactor: BetsContract.Interactor? = null

    @JvmField @Inject var view: BetsContract.View? = null
    @JvmField @Inject var router: BetsContract.Router? = null

    private val disposables = CompositeDisposable()

    override fun onInitializeRequested() {

    }

    /**
     * Call at most once after injection, because the non-null assertions throw once interactor or
     * router is null.
     */
    override fun onCleanUpRequested() {
        disposables.clear()

        interactor!!.cleanUp()
        router!!.cleanUp()

        interactor = null
        view = null
        router = null
    }
}
