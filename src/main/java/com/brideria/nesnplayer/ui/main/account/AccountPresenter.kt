/*
 * Presenter for the account screen: it sends each click to the injected router, and for
 * notification, about and bets it first switches the main view's view type. The cache purge reads
 * a profile id through a helper built from the main activity, asks the interactor for the purge
 * request, runs it on the io scheduler and handles the result on the ui scheduler. After
 * onCleanUpRequested the router and interactor are null, so the routing and purge methods, which
 * use safe calls, do nothing.
 */
package com.brideria.nesnplayer.ui.main.account

import com.brideria.nesnplayer.providers.SchedulerProvider
import com.brideria.nesnplayer.services.api.error.ErrorHandler
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.MainContract
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.WatchPurgeModel
import com.brideria.nesnplayer.utilities.ElriFenHelper

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * The presenter, responsible for grabbing content from the back-end and injecting that content
 * to the View.
 */
class AccountPresenter @Inject constructor() : AccountContract.Presenter,
    MainContract.MainView.BackProvider
{

    @JvmField @Inject var view: AccountContract.View? = null
    @JvmField @Inject var interactor: AccountContract.Interactor? = null
    @JvmField @Inject
    var router: AccountContract.Router? = null

    @JvmField @Inject
    var mainView: MainContract.MainView? = null
    @JvmField @Inject var mainActivity: MainActivity? = null
    @JvmField @Inject
    var schedulerProvider: SchedulerProvider? = null
    @JvmField @Inject
    var errorHandler: ErrorHandler? = null

    private val disposables = CompositeDisposable()


    // mainView is dereferenced with !!, so it must be injected before this runs.
    override fun onInitializeRequested()
    {
        /* Update the UI. */
        mainView!!.updateViewsByViewType(MainActivity.ViewType.ACCOUNT)
    }

    // Each component is cleaned before its reference is dropped; a second call would throw,
    // because interactor is then null.
    override fun onCleanUpRequested()
    {
        /* Clear any requests. */
        disposables.clear()

        /* Clean every associated components. */
        interactor!!.cleanUp()
        router!!.cleanUp()

        interactor = null
        view = null
        router = null
    }

    override fun onWebUrlClickedRequested(url: String?)
    {
        // A null url opens no page.
        if (url != null)
            router?.goToWebPage(url)
    }

    override fun onNotificationClickedRequested()
    {
        /* Update the UI. */
        mainView!!.updateViewsByViewType(MainActivity.ViewType.NOTIFICATION)

        /* Route to the notification page. */
        router?.goToNotificationPage()
    }

    override fun onFavoritesSelected()
    {
        /* Route to the favorites page. */
        router?.goToFavorites()
    }

    // The router forwards this to the main activity's own back handling.
    override fun backPressed()
    {
        router?.goToBackPage()
    }

    override fun onManageTVProviderClickedRequested()
    {
        router?.goToManageTVProvider()
    }

    override fun onManageAccountClickedRequested()
    {
        router?.goToManageAccount()
    }

    override fun onAboutClickedRequested() {
        mainView!!.updateViewsByViewType(MainActivity.ViewType.ABOUT)
        router?.gotToAbout()
    }

    override fun onBetsClickedRequested() {
        mainView!!.updateViewsByViewType(MainActivity.ViewType.ACCOUNT_BETS)
        router?.goToBets()
    }

    override fun WatchCachePurge() {
        // With no main activity, userId stays null and the purge request is still sent with it.
        val elriFenHelper = mainActivity?.let { ElriFenHelper(it) }
        val userId = elriFenHelper?.getProfileId()
        // Success goes to handleWatchCache and errors to onError, both on the ui scheduler.
        interactor?.postPurgeWatchCache(userId)
            ?.subscribeOn(schedulerProvider?.io())
            ?.observeOn(schedulerProvider?.ui())?.subscribe(
                { watchPurgeModel -> handleWatchCache(watchPurgeModel) },
                { error -> onError(error) }
            )
    }

    private fun onError(error: Throwable) {

    }

    /**
     * Handles the watch cache purge response.
     *
     * @param watchPurgeModel        The watch cache purge.
     */
    fun handleWatchCache(watchPurgeModel: WatchPurgeModel) {

    }
}
