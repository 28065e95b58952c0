/*
 * Runs a watch screen with two lists: the top list holds a channel selector and show container,
 * and the bottom list holds video-on-demand playlists. Loading is handed to an injected presenter,
 * which calls back into view methods such as initUpperView, showWatchScreen and updatePlaylist.
 * The bottom adapter is built only once the presenter's VOD list exists. The selected channel
 * position comes from the fragment arguments and decides which schedule is requested on resume and
 * on channel clicks. Player view holders registered here are collected so padlock updates and
 * stop-play calls reach each of them, and landscape playback returns through onActivityResult.
 */
package com.brideria.nesnplayer.ui.main.watch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brightcove.player.event.EventType
import com.brightcove.player.model.Video
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.auth.VideoAuth
import com.brideria.nesnplayer.services.adobe.AdobeMediaAnalyticsDataOverride
import com.brideria.nesnplayer.services.adobe.AdobeMediaAnalyticsTracker
import com.brideria.nesnplayer.services.api.error.Error
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.ui.common.BaseFragment
import com.brideria.nesnplayer.ui.common.adapter.EndlessRecyclerViewScrollListener
import com.brideria.nesnplayer.ui.common.viewholders.channel.ChannelSelectViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerWeekViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.show.ShowContainerViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.show.ShowContainerViewHolderModel
import com.brideria.nesnplayer.ui.common.viewholders.show.ShowViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.show.adapter.BottomWatchAdapter
import com.brideria.nesnplayer.ui.common.viewholders.show.adapter.CardWatchAdapter
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.MainContract
import com.brideria.nesnplayer.ui.main.MainPresenter
import com.brideria.nesnplayer.ui.main.home.models.LiveTVAuthInterimItem
import com.brideria.nesnplayer.ui.main.watch.adapters.WatchAdapter
import com.brideria.nesnplayer.utilities.ElriFenHelper
import com.brideria.nesnplayer.utilities.analytics.AEPAnalyticsProvider
import com.brideria.nesnplayer.utilities.analytics.AnalyticsProvider
import com.brideria.nesnplayer.utilities.analytics.NielsenProvider
import com.brideria.nesnplayer.utilities.resource.ViewUtils
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the contract view plus the show, channel-select, show-container and date-picker
 * listener interfaces, so the adapters and view holders call back into this fragment and it
 * forwards most calls to the presenter.
 */
class WatchFragment : BaseFragment(),
    WatchContract.View,
    ShowViewHolder.Listener,
    ChannelSelectViewHolder.Listener, ShowContainerViewHolder.Listener, DatePickerWeekViewHolder.Listener {

    /**
     * Nullable because onDestroyView sets it to null; every later call goes through ?. and becomes
     * a no-op once the view is gone.
     */
    @Inject
    @JvmField
    var presenter: WatchContract.Presenter? = null

    @Inject
    lateinit var mainView: MainContract.MainView
    @Inject
    lateinit var mainTabView: MainContract.MainTabView
    @Inject
    lateinit var mainPresenter: MainPresenter
    @Inject
    lateinit var videoAuth: VideoAuth

    private var watchTopRecycler: RecyclerView? = null
    private var watchBottomRecycler: RecyclerView? = null

    private lateinit var linearBottomLayoutManager: LinearLayoutManager
    private lateinit var linearTopLayoutManager: LinearLayoutManager

    private var topAdapter: WatchAdapter? = null
    private var bottomAdapter: BottomWatchAdapter? = null

    private lateinit var scrollListener: EndlessRecyclerViewScrollListener

    /**
     * Filled only by setPlayViewHolder; being a set, registering the same holder twice keeps one
     * entry, and the index passed with it is not stored.
     */
    private val playerViewHolders = mutableSetOf<ShowViewHolder>()

    @Inject
    @JvmField
    var analyticsProvider: AnalyticsProvider? = null

    @Inject
    lateinit var nielsenProvider: NielsenProvider

    @Inject
    lateinit var aepAnalyticsProvider: AEPAnalyticsProvider

    @Inject
    lateinit var adobeMediaAnalyticsTracker: AdobeMediaAnalyticsTracker


    /**
     * Read from the arguments in onViewCreated and replaced on each channel click; 0 leads to a
     * schedule request with false, and any other value leads to a request with true on resume.
     */
    private var channelSelectorPosition = 0
    private var isAuthZError = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ElriFenHelper is built fresh from the activity each time it is used, and no instance
        // is kept by this fragment.
        ElriFenHelper(requireActivity()).logPageViewEvent(ElriFenHelper.Companion.ScreenName.WATCH)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_watch, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both recyclers are nullable, so every later use tolerates a layout without these ids.
        watchTopRecycler = view.findViewById(R.id.watch_top_recycler)
        watchBottomRecycler = view.findViewById(R.id.watch_bottom_recycler)

        // requireArguments throws if the fragment was made without arguments, which is why
        // newInstance always sets them; a bundle missing the key yields 0.
        channelSelectorPosition = requireArguments().getInt(CHANNEL_POSITION_SELECTED)

        // The top adapter gets this fragment as its show-container, show and date-picker listener,
        // plus the analytics objects its players need, before it is attached below.
        topAdapter = WatchAdapter()
        topAdapter?.setShowContainerViewHolderlistener(this)
        topAdapter?.setShowViewHolderlistener(this)
        topAdapter?.nielsenProvider = nielsenProvider
        topAdapter?.setAepAnalyticsProvider(aepAnalyticsProvider)
        topAdapter?.setAdobeMediaAnalyticsTracker(adobeMediaAnalyticsTracker)
        topAdapter?.setDatePickerlistener(this)

        linearBottomLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        linearTopLayoutManager = LinearLayoutManager(context)

        // Setup RecyclerView Watch Bottom
        watchBottomRecycler?.layoutManager = linearBottomLayoutManager

        // Setup RecyclerView Watch Top
        watchTopRecycler?.adapter = topAdapter
        // bottomAdapter is still null on a fresh view, so the bottom list has no adapter until
        // showWatchScreen builds one from the presenter's VOD data.
        watchBottomRecycler?.adapter = bottomAdapter

        watchTopRecycler?.layoutManager = linearTopLayoutManager

        scrollListener = object: EndlessRecyclerViewScrollListener(linearBottomLayoutManager) {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(view, dx, dy)
            }

            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            }
        }

        // Initialization is requested before the VOD data, so the presenter is set up before the
        // bottom list content is asked for.
        presenter?.onInitializeRequested()
        presenter?.onVodDataRequested()
    }

    override fun onResume() {
        super.onResume()

        presenter?.onRefreshElriFenListBuffer()
        presenter?.onUpdateMvpdLogoRequest()

        // The schedule is fetched again with the current time on every resume, so coming back to
        // the screen refreshes it for the stored channel.
        if (channelSelectorPosition == 0){
            presenter?.onTvScheduleRequested(
                false,
                java.util.Date()
            )
        } else {
            presenter?.onTvScheduleRequested(
                true,
                java.util.Date()
            )
        }


        // Only MainActivity carries the authorization-error flag; when it is set, every registered
        // player's padlock is switched to the unauthenticated state.
        if ((activity as? MainActivity)?.isAuthZError == true) {
            updateLockIcon(false)
        }
    }

    override fun onPause() {
        super.onPause()
        // Plugins are destroyed on every pause, and onResume asks the presenter to refresh the
        // ElriFen list buffer.
        ElriFenHelper(requireActivity()).destroyPlugins()
    }

    /**
     * The dialog provider and presenter are cleaned up before the presenter reference is dropped,
     * and both adapters are detached so the recyclers stop holding their item views.
     */
    override fun onDestroyView() {
        dialogProvider?.onCleanUpRequested()
        presenter?.onCleanUpRequested()
        presenter = null
        topAdapter = null
        bottomAdapter = null
        watchTopRecycler?.adapter = null
        watchBottomRecycler?.adapter = null
        watchTopRecycler?.removeAllViews()
        watchBottomRecycler?.removeAllViews()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1000 with RESULT_OK and non-null data is handled, so a cancelled
        // landscape session changes nothing. A missing event type defaults to "didPlay", which
        // falls through to the final branch.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            val playbackEventType = data.getStringExtra("playbackEventType") ?: "didPlay"
            val activityResultMessage = data.getStringExtra("activityResultMessage") ?: ""
            // Matching ignores case, so "ERROR" and "error" take the same path.
            if (playbackEventType.equals("error", true)) {
                /*
                 1) Exit Full Screen
                 2) Set portraitPlayer visibility to Visible
                 3) Report the landscape error
                 */
                presenter?.getPortraitPlayer()?.let { portraitPlayer ->
                    portraitPlayer.eventEmitter?.emit(EventType.EXIT_FULL_SCREEN)
                    portraitPlayer.visibility = View.VISIBLE
                }
                presenter?.onLandscapeError(activityResultMessage)
            } else if (playbackEventType.equals("completed", true)) {
                /*
                 1) Exit Full Screen in Portrait Player
                 2) Emit completed in Portrait Player
                 3) Set portraitPlayer visibility to Visible
                 */
                presenter?.getPortraitPlayer()?.let { portrait ->
                    portrait.eventEmitter?.emit(EventType.EXIT_FULL_SCREEN)
                    portrait.eventEmitter?.emit(EventType.COMPLETED)
                    portrait.visibility = View.VISIBLE
                }
            } else {
                // Any other event type, including the "didPlay" default, stops every registered
                // player.
                handleReturnedFromLandscape()
            }
        }
    }

    override fun initUpperView() {
        // Clearing first and adding a single container model puts that container at adapter
        // position 0, which showCurrentSchedule relies on.
        topAdapter?.clear()
        topAdapter?.addViewHolderModel(
            ShowContainerViewHolderModel(
                ShowContainerViewHolderModel.Data()
                    .addChannel("NESN")
                    .addChannel("NESN+")
            )
        )
        channelSelectorView(channelSelectorPosition)
    }

    override fun initBottomView() {

    }

    override fun showWatchScreen() {
        // The first call creates the adapter from the presenter's list. If that list is null, the
        // adapter stays null and the next call tries again. The presenter must also implement
        // CardWatchAdapter.OnClickListener, or the cast throws.
        if (bottomAdapter != null) {
            // Launched on the Main dispatcher, so adapter updates run on the UI thread even when
            // the presenter calls from elsewhere.
            CoroutineScope(Dispatchers.Main).launch {
                presenter?.vodContentResultList?.let { items ->
                    bottomAdapter?.updatePlaylists(items)
                }
            }
        } else {
            bottomAdapter = presenter?.vodContentResultList?.let { BottomWatchAdapter(it, presenter as CardWatchAdapter.OnClickListener) }
            watchBottomRecycler?.adapter = bottomAdapter
        }
    }

    override fun updatePlaylists() {
        CoroutineScope(Dispatchers.Main).launch {
            bottomAdapter?.updatePlaylists()
        }
    }

    override fun updatePlaylist(adapterPosition: Int, itemPosition: Int, state: Boolean?) {
        CoroutineScope(Dispatchers.Main).launch {
            // A negative itemPosition updates the whole row through the adapter. Otherwise
            // itemPosition is also used as the delay in milliseconds (3 waits 3 ms) before the
            // row's holder is looked up. If the row is not on screen or is another holder type,
            // the cast gives null and nothing is updated.
            if (itemPosition < 0) {
                bottomAdapter?.updatePlaylist(adapterPosition, state)
            } else {
                // manually wait for recycler view to update
                delay(itemPosition.toLong())
                (watchBottomRecycler?.findViewHolderForAdapterPosition(adapterPosition) as? BottomWatchAdapter.VHItem)?.updateContent(itemPosition, state)
            }
        }
    }

    override fun showCurrentSchedule(position: Int) {
        // The show container is always at adapter position 0 (see initUpperView). If it is not
        // laid out, nothing happens, and a holder of another type there would make the cast throw.
        val index = 0

        watchTopRecycler?.findViewHolderForAdapterPosition(index)?.let {
            (it as ShowContainerViewHolder).refreshShowView(position)
        }
    }

    override fun showAuthenticatedMVPD(mvpd: Mvpd?) {
        // A null MVPD is ignored, so no button event is logged and no MVPD id is set.
        if (mvpd != null) {
            analyticsProvider?.logAppButtonEvent(mvpd.displayName)
            ElriFenHelper(requireActivity()).setMvpdId(mvpd.id)
        }
    }

    override fun showError(error: Error) {
        // The "provider_pop_up" preference defaults to false, so without it no dialog is shown and
        // the log line below is skipped too.
        if (!PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("provider_pop_up", false)) {
            // Only show the pop up if the flag is set in preferences
            return
        }
        // Messages are matched as exact strings; anything unmatched gets the generic cannot-play
        // dialog.
        when (error.getMessage()) {
            "PLAY_TRAVEL_NOT_ALLOWED" -> {
                showErrorDialog(getString(R.string.authorization_error), getString(R.string.can_not_play_error_outside_region))
            }
            "PLAY_CONCURRENCY_NOT_ALLOWED" -> {
                // Nothing is shown if the fragment is detached (no context) or the device is
                // offline.
                context?.let {
                    if (ViewUtils.isOnline(it)) {
                        // Only show the concurrency error while online
                        showErrorDialog(getString(R.string.authorization_error), getString(R.string.can_not_play_error_concurrency))
                    }
                }
            }
            "Failed to get authorization" -> {
                showErrorDialog(getString(R.string.adobe_auth_error), getString(R.string.adobe_auth_error_message))
            }
            else -> {
                showErrorDialog(getString(R.string.unknown_error), getString(R.string.can_not_play_error))
            }
        }
        Log.i("WatchFragment", "error message " + error.getMessage())
    }

    override fun getVideo(name: String): Video? {
        // Videos are cached in MainActivity's map by name, so they outlive this fragment; outside
        // MainActivity the lookup is null.
        return (activity as? MainActivity)?.videowMap?.get(name)
    }

    override fun setVideo(name: String, video: Video) {
        (activity as? MainActivity)?.videowMap?.put(name, video)
    }

    override fun geLastPlayedTime(): Long {
        // Falls back to 0 when the host is not a MainActivity.
        return (activity as? MainActivity)?.lastPlayTime ?: 0
    }

    override fun seLastPlayedTime(time: Long) {
        (activity as? MainActivity)?.lastPlayTime = time
    }

    /**
     * Always false here, independent of the MainActivity flag checked in onResume.
     */
    override fun isAuthZError(): Boolean? {
        return false
    }

    override fun getIndex(): Int {
        return channelSelectorPosition
    }

    override fun onClickShow(position: Int) {
        // Any show click switches every registered player's padlock to the authenticated state.
        updateLockIcon(true)
    }

    override fun onFullScreenMode(title: String,
                                  referenceId: String,
                                  imageUrl: String,
                                  playbackEventType: String,
                                  seekOffset: Int,
                                  tvSchedule: TvSchedule?,
                                  pairedTravelAuthToken: Pair<Boolean, String>,
                                  mLiveTVAuthInterimItem: LiveTVAuthInterimItem) {
        // The portrait player is hidden first. If the full-screen request yields null, or the
        // presenter is gone, the run block exits full screen and shows the player again.
        presenter?.getPortraitPlayer()?.visibility = View.INVISIBLE
        presenter?.onFullScreenRequested(
            title,
            referenceId,
            imageUrl,
            playbackEventType,
            seekOffset,
            tvSchedule,
            pairedTravelAuthToken,
            mLiveTVAuthInterimItem)
            ?: run {
                presenter?.getPortraitPlayer()?.let { portraitPlayer ->
                    portraitPlayer.eventEmitter?.emit(EventType.EXIT_FULL_SCREEN)
                    portraitPlayer.visibility = View.VISIBLE
                }
            }
    }

    override fun onUpdateViewByPadding(view: View, position: Int, padding: Int) {
        // Position 1 gets half padding on the left and every other position half on the right, so
        // two side-by-side items share one full gap. For example, padding 20 gives (10,20,20,0)
        // for position 1 and (20,20,10,0) for the others; the bottom is always 0.
        if (position == 1) {
            view.setPadding(padding / 2, padding, padding, 0)
        } else {
            view.setPadding(padding, padding, padding / 2, 0)
        }
    }

    /**
     * The callback is handed to the presenter unchanged; the presenter decides when and with what
     * it is invoked.
     */
    override fun shouldPlayOnClick(title: String, callback: (Pair<Boolean, String>, LiveTVAuthInterimItem) -> Unit) {
        presenter?.onPlayButtonClicked(title, callback)
    }

    override fun onCenteredPlayButtonError(message: String) {
        presenter?.onPlayButtonClickedError(message)
    }

    override fun enableConcurrencyTracking() {
        presenter?.enableConcurrencyTracking()
    }

    override fun disableConcurrencyTracking() {
        presenter?.disableConcurrencyTracking()
    }

    override fun getSavedAuthNStatus(): Boolean {
        // Reports not authenticated once the presenter has been released.
        return presenter?.getSavedAuthNStatus() ?: false
    }

    override fun setPlayViewHolder(index: Int, viewHolder: ShowViewHolder) {
        playerViewHolders.add(viewHolder)
    }

    private fun channelSelectorView(position: Int){
        channelSelectorPosition = position
    }

    override fun updateMvpdLogo() {
        presenter?.onUpdateMvpdLogoRequest()
        updateLockIcon(true)
    }
    /**
     * The MVPD field is set only when the presenter returns a name; otherwise the override object
     * keeps its default.
     */
    override fun getAnalyticsData(): AdobeMediaAnalyticsDataOverride {
        val analyticsData = AdobeMediaAnalyticsDataOverride()
        presenter?.getMvpdName()?.let {
            analyticsData.mvpd = it
        }
        return analyticsData
    }

    override fun getSchedulePlusList(): List<TvSchedule>? {
        // Both schedule lists come from MainActivity's presenter, not this fragment's, and are
        // null under any other host.
        return (activity as? MainActivity)?.presenter?.getSchedulePlusList()
    }

    override fun getScheduleBasicList(): List<TvSchedule>? {
        return (activity as? MainActivity)?.presenter?.getScheduleBasicList()
    }

    /**
     * Reset UI
     */
    private fun handleReturnedFromLandscape() {
        // Stops every player registered through setPlayViewHolder.
        playerViewHolders.forEach{
            it.stopPlay()
        }
    }

    override fun getZipCodeFromIp(zipcode: String) {
        // The zip code goes to a helper built from the activity for this one call.
        ElriFenHelper(requireActivity()).setZipCode(zipcode)
    }

    /**
     * Update padlocks
     */
    override fun updateLockIcon(isAuthenticated: Boolean) {
        // The authentication flag is passed to each registered holder's media route button.
        playerViewHolders.forEach {
            it.updateMediaRouteButton(isAuthenticated)
        }
    }

    override fun onClickChannel(position: Int) {
        // Positions other than 0 and 1 request no schedule but are still stored as the selected
        // channel.
        when(position){
            0 -> presenter?.onTvScheduleRequested(false, java.util.Date())
            1 -> presenter?.onTvScheduleRequested(true, java.util.Date())
        }
        channelSelectorView(position)
    }

    override fun onShowContainerPosition(position: Int) {
        // A container position change is handled exactly like a channel click.
        onClickChannel(position)
    }

    companion object {
        const val CHANNEL_POSITION_SELECTED = "CHANNEL_POSITION_SELECTED"

        /**
         * The position is stored in the arguments under CHANNEL_POSITION_SELECTED, where
         * onViewCreated reads it.
         */
        fun newInstance(channelSelectorPosition: Int): WatchFragment {
            val fragment = WatchFragment()

            val bundle = Bundle()
            bundle.putInt(CHANNEL_POSITION_SELECTED, channelSelectorPosition)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun dateSelected(date: String) {
        // parse the selected date by the adapter
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val dateFormated = formatter.parse(date)
        // Only the date is passed by name, so the presenter's other parameter takes its default
        // here, unlike the channel-specific requests above.
        presenter?.onTvScheduleRequested(date = dateFormated)
    }

}
