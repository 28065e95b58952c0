/*
 * Drives the schedule screen. loadSchedules starts three repository fetches, with subscribeOn set
 * to the io2 scheduler and observeOn to computation, and each result rebuilds the view's list and
 * marks the live row. The last mode and date are remembered, so date changes, mode switches and
 * resume reload with the other value kept. onProviderSelected authenticates a channel. It then
 * either shows a live program in the view or builds a queue that the navigator plays. detachViews
 * calls d on the shared container and drops the view, navigator, repository and main view, after
 * which most calls do nothing.
 */
package app.schedule2

import analytics.AnalyticsEvent
import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import app.auth.dtc.VideoAuth
import app.live.auth.LiveAuthInterimItem
import app.media.program.LiveProgram
import app.media.program.LiveProgramQueue
import app.media.program.ProgramQueue
import app.schedule.Schedulers
import app.schedule.TvScheduleService
import app.settings.AppPreferences
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.ui.main.MainNavigator
import com.brideria.nesnplayer.ui.main.MainPresenter2
import ep.b_2
import eo.AccountSession
import gk.ConcurrencyEvent
import gk.ErrorMapper
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nk.ContentAuthPurpose

class SchedulePresenter2 :
        SchedulePresenter,
        VideoAuth.MvpdSelectionListener,
        MainNavigator.BackHandler {

    var mainView: MainNavigator? = null

    var repository: ScheduleDataSource? = null

    var scheduleView: ScheduleView? = null

    var navigator: ScheduleNavigator? = null

    var errorMapper: ErrorMapper? = null

    var scheduleData: MainPresenter2? = null

    var schedulers: Schedulers? = null

    lateinit var preferencesProvider: AppPreferences

    lateinit var mainActivity: FragmentActivity

    lateinit var tvScheduleProvider: TvScheduleService

    /**
     * Last mode and date passed to loadSchedules, reused by onDateChanged, onLiveChanged and
     * onResumed.
     */
    var live: Boolean = false
    var lastSelectedDate: Date? = null

    // Holds every schedule request so detachViews can cancel them
    val disposables = b_2()

    // Requests of the latest loadSchedules call, cancelled when a newer call starts
    private var pendingLoads = b_2()

    override fun onMvpdSelected(mvpd: Mvpd) {
        scheduleView?.setMvpd(mvpd)
    }

    override fun reloadSchedule() {
        scheduleView?.clear()
        scheduleView?.showLoading()
    }

    override fun onPlayRequested(programQueue: ProgramQueue, requiresDtc: Boolean, dialog: Dialog?) {
        navigator?.playProgram(programQueue, requiresDtc)
        dialog?.dismiss()
    }

    /**
     * Looks up through scheduleData's repository, not this presenter's, and returns null if either
     * is missing.
     */
    override fun findTvSchedule(s: String?): TvSchedule? = scheduleData?.repository?.findSchedule(s)

    override fun loadSchedules(live: Boolean, date: Date) {

        this.live = live
        this.lastSelectedDate = date
        // d is called on the previous call's container, which is then swapped for a fresh one.
        // Each new subscription below is added to both this container and disposables.
        pendingLoads.d()
        pendingLoads = b_2()

        // The mode only picks the first request; the guide and current fetches run in either mode.
        val scheduleObs = if (live) {
            repository?.fetchLive(date)
        } else {
            repository?.fetchSchedule(date)
        }

        disposables.a(scheduleObs?.subscribeOn(schedulers?.io2())
                ?.observeOn(schedulers?.computation())
                ?.subscribe(this::handleResponseForTvSchedule, this::onError)!!.also { pendingLoads.a(it) })

        disposables.a(repository?.fetchGuide(date)
                ?.subscribeOn(schedulers?.io2())
                ?.observeOn(schedulers?.computation())
                ?.subscribe(this::handleResponseForTvSchedule, this::onError)!!.also { pendingLoads.a(it) })

        disposables.a(repository?.fetchCurrent(date)
                ?.subscribeOn(schedulers?.io2())
                ?.observeOn(schedulers?.computation())
                ?.subscribe(this::handleResponseForTvSchedule, this::onError)!!.also { pendingLoads.a(it) })
    }

    /**
     * All three subscriptions share this handler, and each call clears the view first, so the list
     * shown comes from whichever response arrives last. For a list of four where only index 2 is
     * live, rows 0 to 3 are added and setLiveIndex(2) is called. If several rows are live, the
     * last one is kept.
     */
    private fun handleResponseForTvSchedule(list: List<TvSchedule>) {
        scheduleView?.clear()
        for (i in 0 until list.size) {
            scheduleView?.addSchedule(list[i])
            if (repository?.isLive(list[i]) == true) {
                scheduleView?.setLiveIndex(i)
            }
        }
        scheduleView?.notifyDataSetChanged()
    }

    /**
     * Without an errorMapper, the event message is the throwable's toString. With no view
     * attached, nothing is shown.
     */
    private fun onError(e: Throwable) {
        scheduleView?.apply {
            val mapper = errorMapper
            val concurrencyEvent = if (mapper != null) {
                mapper.map(e)
            } else {
                ConcurrencyEvent().apply {
                    message = e.toString()
                }
            }
            showError(concurrencyEvent)
        }
    }

    override fun detachViews() {
        // The navigator's detach runs before the reference is dropped, so its activity is released
        // too.
        disposables.d()
        repository?.refresh()
        navigator?.detach()
        navigator = null
        scheduleView = null
        repository = null
        mainView = null
    }

    override fun refreshMainView() {
        mainView?.refreshContent()
    }

    override fun onLiveDtcRequested() {
        // Both callback arguments are ignored. The view gets the authentication state read when
        // the callback runs, which is false if the repository was detached meanwhile.
        repository?.authorize(LiveAuthInterimItem()) { _, _ ->
            scheduleView?.onAuthenticated(isAuthenticated())
        }
    }

    override fun onDateChanged(date: Date) {
        loadSchedules(live, date)
    }

    override fun onLiveChanged(live: Boolean) {
        val sessionDate = lastSelectedDate
        // With no earlier date, the reload uses the current moment.
        if (sessionDate == null) {
            loadSchedules(live, Date())
        } else {
            loadSchedules(live, sessionDate)
        }
    }

    override fun onDtcDismissed() {
        navigator?.onDtcDismissed()
    }

    override fun isAuthenticated(): Boolean {
        return repository?.isAuthenticated() ?: false
    }

    override fun openWebUrl(url: String) {
        navigator?.openWebUrl(url)
    }

    /**
     * This presenter is passed as the listener, so an MVPD picked during authentication reaches
     * onMvpdSelected.
     */
    override fun onProviderSelected(channelAuth: ContentAuthPurpose) {
        preferencesProvider.setProviderPopUp(true)
        // Reloads for today rather than lastSelectedDate.
        val customDate = Date()
        loadSchedules(live, customDate)
        val channelName = channelAuth.channelName
        repository?.authenticateChannel(channelAuth, { pairedTravelAuthToken, mLiveTVAuthInterimItem ->
            preferencesProvider.setProviderPopUp(false)
            // This queue is built from a fixed channel's schedule and is only used when the
            // selected channel is that same fixed name.
            val schedule = findTvSchedule("NESN")
            val liveProgram = LiveProgram(schedule)
            val programQueue = LiveProgramQueue(channelName, mLiveTVAuthInterimItem.playbackToken, repository?.getMvpdName() ?: "Unspecified")
            programQueue.populate(
                    tvScheduleProvider,
                    liveProgram
            )

            refreshMainView()
            val analyticsEvent = AnalyticsEvent()

            val mName = repository?.getMvpdName()
            if (mName != null) {
                analyticsEvent.mvpdName = mName
            }

            val accountSession = AccountSession(mainActivity)
            accountSession.saveZipCode(mLiveTVAuthInterimItem.zipCode)
            // The first value tells whether authorisation succeeded, and the second is used as the
            // error message when it did not.
            if (pairedTravelAuthToken.first) {
                if (channelName == "NESN") {
                    scheduleView?.showLiveProgram(programQueue, mLiveTVAuthInterimItem.isPastDue)
                } else {
                    val tvSchedule = findTvSchedule(channelName)
                    // Other channels build their own queue in requestBmAuth on the main
                    // dispatcher.
                    CoroutineScope(Dispatchers.Main).launch {
                        requestBmAuth(
                                tvSchedule,
                                channelName,
                                mLiveTVAuthInterimItem
                        )
                    }
                }
            } else {
                mainView?.showError(ConcurrencyEvent().apply {
                    message = pairedTravelAuthToken.second
                })
            }
        },this)
    }

    private fun requestBmAuth(
            tvSchedule: TvSchedule?,
            channelName: String,
            mLiveTVAuthInterimItem: LiveAuthInterimItem
    ) {

        // Falls back to an empty MVPD name here, while onProviderSelected uses "Unspecified".
        val variantName: String = repository?.getMvpdName() ?: ""
        val programQueue = LiveProgramQueue(channelName, mLiveTVAuthInterimItem.playbackToken, variantName)
        programQueue.populate(
                tvScheduleProvider,
                LiveProgram(tvSchedule)
        )
        // isPastDue becomes requestDtc. In MainNavigator, that flag drives the failure-screen
        // counter.
        navigator?.playProgram(programQueue, mLiveTVAuthInterimItem.isPastDue)
    }

    override fun onResumed() {
        val sessionDate = lastSelectedDate
        // Nothing reloads until a date has been chosen at least once.
        if (sessionDate != null) {
            loadSchedules(live, sessionDate)
        }
    }
}
