package com.brideria.nesnplayer.ui.main

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brideria.nesnplayer.auth.VideoAuth
import com.brideria.nesnplayer.extensions.d
import com.brideria.nesnplayer.extensions.e
import com.brideria.nesnplayer.injection.scopes.ActivityScope
import com.brideria.nesnplayer.providers.SchedulerProvider
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject

/**
 * Activity-scoped presenter for the main screen: loads the two TV schedule lists, forwards
 * navigation to the router and reports the AuthZ result through isAuthZError().
 */
@ActivityScope
class MainPresenter @Inject constructor()
    : MainContract.Presenter {

    @Inject
    lateinit var videoAuth: VideoAuth

    @Inject
    var view: MainContract.MainView? = null

    @Inject
    var router: MainContract.Router? = null

    @Inject
    var interactor: MainContract.Interactor? = null

    @Inject
    var schedulerProvider: SchedulerProvider? = null

    private val isAuth = MutableLiveData<Boolean>(false)
    override fun isAuthZError(): LiveData<Boolean> = isAuth

    override var schedulePlusList: MutableList<TvSchedule>? = ArrayList()
    override var scheduleBasicList: MutableList<TvSchedule>? = ArrayList()
    private val disposables = CompositeDisposable()
    private var compositeDisposable1: CompositeDisposable? = null

    override fun onInitializeRequested() {
        onTvScheduleRequested(date = Date())
    }

    override fun showBackBtn(backProvider: MainContract.MainView.BackProvider) {
        view?.showBackBtn(backProvider)
    }

    override fun hideBackBtn() {
        view?.hideBackBtn()
    }

    override fun onTvScheduleRequested(date: Date) {
        // The !! throws if interactor is null, because the whole chain then yields null; both
        // requests run in parallel and neither is cancelled here.
        disposables.add(interactor?.getTvSchudulePlush(date)
            ?.subscribeOn(schedulerProvider?.io())
            ?.observeOn(schedulerProvider?.ui())
            ?.subscribe(
                {
                    // Results arrive on the ui scheduler, so list mutation and view calls stay on
                    // one thread.
                    handleSchedulePlus(it)
                },
                ::onError
            )!!
        )

        disposables.add(interactor?.getTvSchuduleBasic(date)
            ?.subscribeOn(schedulerProvider?.io())
            ?.observeOn(schedulerProvider?.ui())
            ?.subscribe(
                {
                    handleScheduleBasic(it)
                },
                ::onError
            )!!
        )

    }

    /**
     * Both schedule requests route failures here, so a failed request leaves its list unchanged
     * and no fragment is shown for it.
     */
    private fun onError(throwable: Throwable) {
    }

    private fun handleSchedulePlus(list: List<TvSchedule>) {
        // Clearing before adding replaces rather than appends, so repeated requests for new dates
        // never duplicate entries.
        schedulePlusList?.clear()
        schedulePlusList?.addAll(list)
        // Whichever of the two requests finishes first triggers showFragment, so the other list
        // may still be empty at that moment.
        view?.showFragment(true)
    }

    private fun handleScheduleBasic(list: List<TvSchedule>) {
        scheduleBasicList?.clear()
        scheduleBasicList?.addAll(list)
        view?.showFragment(true)
    }

    override fun onHomePageRequested(channelSelectorPositon: Int) {
        router!!.goToHomePage(channelSelectorPositon)
    }

    override fun onScoresPageRequested() {
        router!!.goToScoresPage()
    }

    override fun onWatchPageRequested(channelSelectorPositon: Int) {
        router!!.goToWatchPage(channelSelectorPositon)
    }

    override fun onAccountRequested() {
        router!!.goToAccountPage()
    }

    override fun onCleanUpRequested() {

    }
    override fun onBetsPagerequested() {
        router!!.goToBetsPage()
    }
    override fun onNewsPagerequested() {
        router!!.goToNewsPage()
    }

    override fun doCheckAuthZ(authZResourceId: String?) {

        // Clearing disposes any earlier AuthZ check still running, so only the latest call can set
        // isAuth.
        compositeDisposable1?.clear()
        if (compositeDisposable1 == null) compositeDisposable1 = CompositeDisposable()
        // A null resource id is sent as an empty string instead of skipping the request.
        compositeDisposable1?.add(videoAuth.getAuthZToken(authZResourceId ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(schedulerProvider?.ui())
            .subscribe({ token ->
                d(this@MainPresenter, message = "Check AuthZ success")
                Log.d("mytag", "AuthZ worked")
                // The LiveData is true on error and false on success, so observers read it as
                // "AuthZ failed".
                isAuth.value = false
            }, { error ->
                view?.showLefttIcon(0)
                view?.showleftIconWithUrl(false, "")

                e(this@MainPresenter, message = "Error: $error")
                Log.d("mytag", "AuthZ error")
                isAuth.value = true
            })

        )
    }

}
