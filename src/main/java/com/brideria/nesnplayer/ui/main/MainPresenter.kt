/*
 * Runs the main screen: it asks the interactor for the plus and basic TV schedules on the
 * scheduler's io thread, stores each result on the ui thread for the contract's getters, and tells
 * the view to show its fragment. Page requests go straight to the router, and player work goes
 * through playerView while the Player and auth token are kept here. An AuthZ check reports its
 * outcome through the isAuthZError LiveData. Schedule and remote-config subscriptions share one
 * container and AuthZ checks another; release clears both. The injected fields and the graph-set
 * fields must be in place before any call, since several paths use ?. or !! on them.
 */
package com.brideria.nesnplayer.ui.main

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brideria.nesnplayer.auth.VideoAuth
import com.brideria.nesnplayer.extensions.d
import com.brideria.nesnplayer.extensions.e
import com.brideria.nesnplayer.injection.scopes.ActivityScope
import com.brideria.nesnplayer.providers.SchedulerProvider
import com.brideria.nesnplayer.services.api.nesn.model.NESNStreamModel
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.ui.main.media.CastSessionManager
import analytics2.BrazeTracker
import app.media.player.ResolvedSource
import app.settings.AppPreferences
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import config.RemoteConfigHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject

@ActivityScope
class MainPresenter @Inject constructor()
    : MainContract.Presenter, MainPresenterContract {

    @Inject
    lateinit var videoAuth: VideoAuth

    /**
     * Every use of view goes through ?., so without a view its updates are silently skipped.
     */
    @JvmField
    @Inject
    var view: MainContract.MainView? = null

    @JvmField
    @Inject
    var router: MainContract.Router? = null

    /**
     * With a null interactor, onTvScheduleRequested reaches !! on a null chain and throws, while
     * loadRemoteConfig just returns.
     */
    @JvmField
    @Inject
    var interactor: MainContract.Interactor? = null

    @JvmField
    @Inject
    var schedulerProvider: SchedulerProvider? = null

    /**
     * The main screen as a navigator (MainActivity), the cast session, Braze, the preferences and
     * the activity, set by the graph (ui.main.routing.MainPresenterFactory).
     */
    @JvmField
    var playerView: MainNavigator? = null
    @JvmField
    var castSessionManager: CastSessionManager? = null
    @JvmField
    var brazeTracker: BrazeTracker? = null
    @JvmField
    var appPreferences: AppPreferences? = null
    @JvmField
    var context: Context? = null

    /**
     * Set by setupPlayer and used by playSource and resetPlayback; release drops it without
     * unloading it.
     */
    private var player: Player? = null
    private var authToken: String = ""
    // Bottom navigation ids in the order the tabs were opened; the last one is the tab on screen.
    private val navigationIds = ArrayList<Int>()

    /**
     * Starts false; doCheckAuthZ sets it back to false on success and true on failure, so
     * observers see true only after the latest check failed.
     */
    private val isAuth = MutableLiveData<Boolean>(false)
    override fun isAuthZError(): LiveData<Boolean> = isAuth

    // The lists themselves, which the watch page refills; the contract's getters and setters
    // below read and replace them (JVM names apart from those of the contract's members).
    @get:JvmName("schedulePlusListValue") @set:JvmName("schedulePlusListValue")
    var schedulePlusList: MutableList<TvSchedule>? = ArrayList()
    @get:JvmName("scheduleBasicListValue") @set:JvmName("scheduleBasicListValue")
    var scheduleBasicList: MutableList<TvSchedule>? = ArrayList()

    /**
     * Returns the backing list itself, so in-place refills by handleSchedulePlus show through to a
     * caller holding it; a null list reads as empty.
     */
    override fun getSchedulePlusList(): List<TvSchedule> = schedulePlusList ?: emptyList()

    override fun getScheduleBasicList(): List<TvSchedule> = scheduleBasicList ?: emptyList()

    /**
     * toMutableList copies, so the later clear and addAll in handleScheduleBasic never touch the
     * caller's list.
     */
    override fun setScheduleBasicList(scheduleBasicList: List<TvSchedule>) {
        this.scheduleBasicList = scheduleBasicList.toMutableList()
    }

    override fun setSchedulePlusList(schedulePlusList: List<TvSchedule>) {
        this.schedulePlusList = schedulePlusList.toMutableList()
    }
    /**
     * disposables holds the schedule and remote-config calls; compositeDisposable1 holds only the
     * AuthZ check, so a new check can cancel the old one without touching the rest.
     */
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

    /**
     * The two requests run independently. When both succeed the view gets showFragment(true)
     * twice, and a failed list keeps its previous contents.
     */
    override fun onTvScheduleRequested(date: Date) {
        disposables.add(interactor?.getTvSchudulePlush(date)
            ?.subscribeOn(schedulerProvider?.io())
            ?.observeOn(schedulerProvider?.ui())
            ?.subscribe(
                {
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
     * Errors are dropped here, so a failed schedule or config fetch leaves earlier data unchanged.
     */
    fun onError(throwable: Throwable) {
    }

    private fun handleSchedulePlus(list: List<TvSchedule>) {
        schedulePlusList?.clear()
        schedulePlusList?.addAll(list)
        view?.showFragment(true)
    }

    private fun handleScheduleBasic(list: List<TvSchedule>) {
        scheduleBasicList?.clear()
        scheduleBasicList?.addAll(list)
        view?.showFragment(true)
    }

    /**
     * router!! throws if the router was not injected; the other page requests below behave the
     * same.
     */
    override fun onHomePageRequested(channelSelectorPosition: Int) {
        router!!.goToHomePage(channelSelectorPosition)
    }

    override fun onScoresPageRequested() {
        router!!.goToScoresPage()
    }

    override fun onWatchPageRequested(channelSelectorPosition: Int) {
        router!!.goToWatchPage(channelSelectorPosition)
    }

    override fun onAccountRequested() {
        router!!.goToAccountPage()
    }

    override fun onCleanUpRequested() {

    }
    override fun onBetsPagerequested() {
        router!!.goToBetsPage()
    }
    override fun onTeamsPageRequested() {
        router!!.goToTeamsPage()
    }
    override fun onNewsPagerequested() {
        router!!.goToNewsPage()
    }

    /**
     * The clear cancels a check still in flight, so only the latest check updates isAuth. A null
     * resource id is passed on as an empty string.
     */
    override fun doCheckAuthZ(authZResourceId: String?) {

        compositeDisposable1?.clear()
        // clear leaves the container usable, so it is created only once and then reused.
        if (compositeDisposable1 == null) compositeDisposable1 = CompositeDisposable()
        compositeDisposable1?.add(videoAuth.getAuthZToken(authZResourceId ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(schedulerProvider?.ui())
            .subscribe({ token ->
                d(this@MainPresenter, message = "Check AuthZ success")
                // The token itself is not read; success only means the call completed.
                Log.d("mytag", "AuthZ worked")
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


    /**
     * Goes through onInitializeRequested to load today's schedules.
     */
    override fun initialize() {
        onInitializeRequested()
    }

    /**
     * The bottom navigation appears, and selects its first tab, once the toolbar is set up.
     */
    override fun initToolbar() {
        playerView?.setupBottomNavigation()
    }

    /**
     * Example: tabs opened A, B, C give [A, B, C], so B is returned. With fewer than two tabs
     * opened the result is null.
     */
    override fun getSavedNavigationId(): Int? =
        if (navigationIds.size > 1) navigationIds[navigationIds.size - 2] else null

    /**
     * Removing the id first keeps each id at most once. Reselecting A in [A, B, C] gives [B, C,
     * A], and the saved id becomes C.
     */
    override fun onNavigationSelected(navigationId: Int) {
        navigationIds.remove(navigationId)
        navigationIds.add(navigationId)
    }

    override fun openAccountTab() {
        onAccountRequested()
    }

    /**
     * Fetches the remote configuration and keeps it in RemoteConfigHolder for the screens that
     * read it.
     */
    override fun loadRemoteConfig() {
        // The local copy shadows the field, so the chain below works on a non-null snapshot;
        // observeOn falls back to Schedulers.io() when no schedulerProvider is set.
        val interactor = interactor ?: return
        disposables.add(interactor.getRemoteConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(schedulerProvider?.ui() ?: Schedulers.io())
            .subscribe({ remote ->
                context?.let { RemoteConfigHolder.save(it, remote) }
            }, ::onError))
    }

    override fun refreshSchedule() {
        onTvScheduleRequested(Date())
    }

    /**
     * Back from the background the configuration may have changed on the server.
     */
    override fun onReturnFromBackground() {
        loadRemoteConfig()
    }

    /**
     * A cast session still running when the screen comes back keeps playing what the screen
     * loaded.
     */
    override fun onResumed() {
        // == true treats a missing castSessionManager as not connected.
        if (castSessionManager?.isConnected() == true) {
            playerView?.loadSource()
        }
    }

    /**
     * Reloads both schedule lists, then asks playerView to refresh its content.
     */
    override fun refresh() {
        refreshSchedule()
        playerView?.refreshContent()
    }

    /**
     * With autoPlay false, the player and token are only stored until startPlayback or a resume
     * triggers loadSource.
     */
    override fun setupPlayer(player: Player?, autoPlay: Boolean, authToken: String) {
        this.player = player
        this.authToken = authToken
        if (autoPlay) {
            playerView?.loadSource()
        }
    }

    override fun authenticate(authToken: String) {
        this.authToken = authToken
    }

    /**
     * The stream model's first source is the one played; an item without one resolves nothing.
     */
    override fun resolveSource(title: String, tvSchedule: TvSchedule?, nesnStreamModel: NESNStreamModel?): ResolvedSource? {
        // mapNotNull drops sources without a streamURL. For URLs [null, a, b] this gives sources
        // [a, b] and plays a. A null model, null sources or no URLs returns null.
        val sources = nesnStreamModel?.sources?.mapNotNull { it.streamURL } ?: return null
        val url = sources.firstOrNull() ?: return null
        return ResolvedSource(
            sourceConfig = SourceConfig(url, SourceType.Hls),
            primary = true,
            sources = sources,
            castSource = nesnStreamModel.castSources?.firstOrNull()?.streamURL,
            isLiveStream = true,
            isCdvSource = nesnStreamModel.castSources == null
        )
    }

    override fun playSource(sourceConfig: SourceConfig) {
        player?.load(sourceConfig)
    }

    override fun startPlayback() {
        playerView?.loadSource()
    }

    /**
     * Live playback needs the device's location (travel rights, local channels) before its
     * source is loaded; the permission result goes on to loadSource.
     */
    override fun prepareLive() {
        playerView?.requestLocationPermissions()
    }

    override fun resetPlayback() {
        // The player is unloaded but kept, so a later playSource can reuse it.
        player?.unload()
        authToken = ""
    }

    override fun enableBackHandler(backHandler: MainNavigator.BackHandler) {
        playerView?.setBackHandler(backHandler)
    }

    override fun disableBackHandler() {
        playerView?.swapBackHandler(null)
    }

    /**
     * Finishing the activity does exactly what release does.
     */
    override fun onActivityFinished() {
        release()
    }

    override fun release() {
        // After this, playSource does nothing until setupPlayer hands in a player again.
        disposables.clear()
        compositeDisposable1?.clear()
        player = null
    }
}
