/*
 * Shows a TV schedule screen built from two vertical lists. The top list holds a channel selector,
 * a show/player container, a date picker and a heading; the bottom list holds one row per schedule
 * entry. User actions (channel, date, play, full screen) are forwarded to the injected presenter,
 * and presenter callbacks fill the lists, scroll to the current entry and show error dialogs. The
 * selected channel index and the map of player view holders are shared state: choosing a channel
 * stops every player registered under another index. The channel argument must be set via
 * newInstance before onViewCreated reads it, and after onDestroyView the presenter is null, so
 * later presenter calls do nothing.
 */
package com.brideria.nesnplayer.ui.main.home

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brightcove.player.event.EventType
import com.brightcove.player.model.Video
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.adobe.AdobeMediaAnalyticsDataOverride
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.services.api.wordpress.model.Post
import com.brideria.nesnplayer.ui.common.BaseFragment
import com.brideria.nesnplayer.ui.common.adapter.EndlessRecyclerViewScrollListener
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolderModel
import com.brideria.nesnplayer.ui.common.viewholders.HeadingViewHolderModel
import com.brideria.nesnplayer.ui.common.viewholders.channel.ChannelContainerSelectViewHolderModel
import com.brideria.nesnplayer.ui.common.viewholders.channel.ChannelSelectViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerMainViewHolderModel
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerWeekViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.schedule.ScheduleViewHolderModel
import com.brideria.nesnplayer.ui.common.viewholders.show.ShowContainerViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.show.ShowContainerViewHolderModel
import com.brideria.nesnplayer.ui.common.viewholders.show.ShowViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.story.StoryViewHolder
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.MainContract
import com.brideria.nesnplayer.ui.main.home.adapters.HomeAdapter
import com.brideria.nesnplayer.ui.main.home.models.LiveTVAuthInterimItem
import com.brideria.nesnplayer.ui.main.watch.adapters.WatchAdapter
import com.brideria.nesnplayer.utilities.ElriFenHelper
import com.brideria.nesnplayer.utilities.analytics.AEPAnalyticsProvider
import com.brideria.nesnplayer.utilities.analytics.AnalyticsProvider
import com.brideria.nesnplayer.utilities.analytics.NielsenProvider
import com.brideria.nesnplayer.utilities.resource.ViewUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * Acts both as the presenter's view contract and as the listener for the view holders in its two
 * adapters, so row events and presenter output meet here.
 */
class ScheduleFragment : BaseFragment(), ScheduleContract.View, StoryViewHolder.Listener,
    ShowViewHolder.Listener, ChannelSelectViewHolder.Listener, ShowContainerViewHolder.Listener,
    DatePickerWeekViewHolder.Listener {

    /**
     * Assigned in onViewCreated; reading this or the other lateinit views earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var homeTopRecycler: RecyclerView
    private lateinit var homeBottomRecycler: RecyclerView
    /**
     * Nullable because onDestroyView sets both adapters to null; later presenter callbacks then
     * reach them through ?. and have no effect.
     */
    private var bottomAdapter: WatchAdapter? = null
    private var topAdapter: HomeAdapter? = null
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    private lateinit var homeBottomRefreshLayout: SwipeRefreshLayout
    /**
     * 0 requests the schedule with the false flag and 1 with the true flag; it is read from the
     * arguments and then updated on each channel change.
     */
    private var channelSelectorPosition = 0
    /**
     * Set to null in onDestroyView, which turns every later presenter?. call in this class into a
     * no-op.
     */
    @JvmField
    @Inject
    var presenter: ScheduleContract.Presenter? = null
    @JvmField
    @Inject
    var view: MainContract.MainTabView? = null
    @JvmField
    @Inject
    var aepAnalyticsProvider: AEPAnalyticsProvider? = null
    @JvmField
    @Inject
    var nielsenProvider: NielsenProvider? = null
    @JvmField
    @Inject
    var analyticsProvider: AnalyticsProvider? = null

    /**
     * Keyed by the index each show holder reports through setPlayViewHolder; a new holder for the
     * same index replaces the old one, and no entry is removed here.
     */
    var playerViewHolders: MutableMap<Int, ShowViewHolder> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every fragment creation, including recreation after a configuration change, so
        // each one logs a page view.
        ElriFenHelper(requireActivity()).logPageViewEvent(ElriFenHelper.Companion.ScreenName.SCHEDULE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeTopRecycler = view.findViewById(R.id.home_top_recycler) as RecyclerView
        homeBottomRecycler = view.findViewById(R.id.home_bottom_recycler) as RecyclerView
        homeBottomRefreshLayout = view.findViewById(R.id.home_bottom_refreshLayout) as SwipeRefreshLayout

        bottomAdapter = WatchAdapter()
        topAdapter = HomeAdapter()
        // requireArguments throws if the fragment has no arguments; a Bundle without the key
        // yields 0, the first channel.
        channelSelectorPosition = requireArguments().getInt(CHANNEL_POSITION_SELECTED)
        // Listeners and providers are set before the adapters are attached, so holders bound in
        // the first layout pass already have them.
        bottomAdapter?.setStorylistener(this)
        topAdapter?.setShowContainerViewHolderlistener(this)
        topAdapter?.setShowViewHolderlistener(this)
        topAdapter?.setNielsenProvider(nielsenProvider)
        topAdapter?.setAepAnalyticsProvider(aepAnalyticsProvider)
        topAdapter?.setChannelListener(this)
        topAdapter?.setDatePickerlistener(this)
        val topLayoutManager = LinearLayoutManager(context)
        val bottomLayoutManager =  LinearLayoutManager(context)

        homeTopRecycler.layoutManager = topLayoutManager
        homeBottomRecycler.layoutManager = bottomLayoutManager
        homeTopRecycler.adapter = topAdapter
        homeBottomRecycler.adapter = bottomAdapter
        // Position 0 asks for today's schedule with the false flag and any other value with the
        // true flag; for example, newInstance(1) leads to onTvScheduleRequested(true, now).
        if (channelSelectorPosition == 0) {
            presenter?.onTvScheduleRequested(false, Date())
        } else {
            presenter?.onTvScheduleRequested(true, Date())
        }

        // Called after the schedule request, so the schedule fetch is already under way when
        // initialization starts.
        presenter?.onInitializeRequested()
    }

    override fun onDestroyView() {
        // Detaching the adapters first stops the lists from keeping holders that reference this
        // fragment as a listener after the view is gone.
        homeTopRecycler.adapter = null
        homeBottomRecycler.adapter = null

        homeTopRecycler.removeAllViews()
        homeBottomRecycler.removeAllViews()

        topAdapter = null
        bottomAdapter = null
        // Both cleanups run while presenter is still non-null; the next line drops the reference.
        dialogProvider?.onCleanUpRequested()
        presenter?.onCleanUpRequested()

        presenter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the provider logo on every resume, since the sign-in state may have changed
        // while the screen was away.
        presenter?.onUpdateMvpdLogoRequest()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles only request code 1000 with RESULT_OK and non-null data. A missing event type
        // defaults to "didPlay", which falls through to the final branch.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
         val referenceId = data.getStringExtra("referenceId") ?: ""
            val playbackEventType = data.getStringExtra("playbackEventType") ?: "didPlay"
            val activityResultMessage = data.getStringExtra("activityResultMessage") ?:""
            val seekOffset = data.getIntExtra("seekOffset", 0)
        // Matches regardless of case. On error the portrait player leaves full screen, is made
        // visible again, and the message goes to the presenter.
        if (playbackEventType.equals("error", true)) {
            presenter?.getPortraitPlayer()?.eventEmitter?.emit(EventType.EXIT_FULL_SCREEN)
            presenter?.getPortraitPlayer()?.visibility = View.VISIBLE
            presenter?.onLandscapeError(activityResultMessage)
        } else if (playbackEventType.equals("completed", true)) {
            presenter?.getPortraitPlayer()?.eventEmitter?.emit(EventType.EXIT_FULL_SCREEN)
            presenter?.getPortraitPlayer()?.eventEmitter?.emit(EventType.COMPLETED)
            presenter?.getPortraitPlayer()?.visibility = View.VISIBLE
        } else {
            // Any other event type, including the default, stops every registered player holder.
            handleReturnedFromLandscape()
        }


    }
    }

    override fun initTopView() {
        // Clears the list and then adds four models in a fixed order: channel selector, show
        // container, date picker and heading.
        topAdapter?.clear()

        topAdapter?.addViewHolderModel(
            ChannelContainerSelectViewHolderModel(
                ChannelContainerSelectViewHolderModel.Data()
                    .addChannel("assxasa")
                    .addChannel("assxsx+")
            )
        )

        topAdapter?.addViewHolderModel(
            ShowContainerViewHolderModel(
                ShowContainerViewHolderModel.Data()
                    .addChannel("NESN")
                    .addChannel("NESN+")
            )
        )

        topAdapter?.addViewHolderModel(
            DatePickerMainViewHolderModel(
                DatePickerMainViewHolderModel.Data())
        )

        topAdapter?.addViewHolderModel(
            HeadingViewHolderModel(
                HeadingViewHolderModel.Data()
                    .setTitle(resources.getString(R.string.schedule_txt))
                    .setStartText(resources.getString(R.string.start_txt))
                    .setType("watch")
            )
        )
        // Stores the selected position and stops players under other indexes, so only the chosen
        // channel's player can keep playing.
        channelSelectorView(channelSelectorPosition)
    }

    override fun initBottomView() {
        bottomAdapter?.clear()
        // The capacity of 10 only reserves storage, so the list starts empty; rows arrive later
        // through showTvSchedule.
        val posts : ArrayList<BaseViewHolderModel<*>> = ArrayList(10)
        bottomAdapter?.setViewHolderModels(posts)
    }

    override fun showTvSchedule(tvSchedule: TvSchedule) {
            // Appends one row per call without checking for duplicates, so a fresh schedule needs
            // initBottomView to clear the list first.
            bottomAdapter?.addViewHolderModel(
                ScheduleViewHolderModel(
                    ScheduleViewHolderModel.Data()
                        .setScheduleDesc(tvSchedule.programName)
                        .setScheduleTime(tvSchedule.startTime)
                        .setScheduleMediaUrl(tvSchedule.programSynopsis)
                        .setScheduleDate(tvSchedule.startDate)
                        .setScheduleLength(tvSchedule.length)
            )
        )
    }

    override fun showCurrentSchedule(position: Int) {
        // Jumps straight to the row without animation; the position indexes the bottom adapter's
        // rows.
        homeBottomRecycler.scrollToPosition(position)
    }

    override fun showAuthenticatedMVPD(mvpd: Mvpd?) {
        // A null provider is ignored, so nothing is logged or stored.
        if(mvpd == null) return
        analyticsProvider?.logAppButtonEvent(mvpd.displayName)
        ElriFenHelper(requireActivity()).setMvpdId(mvpd.id)
    }

    override fun showError(error: com.brideria.nesnplayer.services.api.error.Error) {
        // Returns early unless the "provider_pop_up" preference is true, and it defaults to false,
        // so by default no dialog is shown and nothing is logged.
        if (!PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getBoolean("provider_pop_up", false)
        ) return
        // Chooses the dialog by exact message text; the concurrency dialog appears only when the
        // device is online and the fragment is attached.
        when (error.message) {
            "PLAY_CONCURRENCY_NOT_ALLOWED" -> {
                context?.let {
                    if (ViewUtils.isOnline(it)) showErrorDialog(
                        getString(R.string.authorization_error),
                        getString(R.string.can_not_play_error_concurrency)
                    )
                }
            }
            "Failed to get authorization" -> {
                showErrorDialog(
                    getString(R.string.adobe_auth_error),
                    getString(R.string.adobe_auth_error_message)

                )
            }
            "PLAY_TRAVEL_NOT_ALLOWED" -> {
                showErrorDialog(
                    getString(R.string.authorization_error),
                    getString(R.string.can_not_play_error_outside_region)

                )
            }
            else -> {
                showErrorDialog(
                    getString(R.string.unknown_error),
                    getString(R.string.can_not_play_error)
                )
            }
        }

        // Reached only when the preference check above passes.
        Log.i("HomeFragment", "error message ${error.message}")
    }

    override fun onClickPost(id: CharSequence?, link: CharSequence?) {
        // Only a non-empty id is logged, but the link is always forwarded; a null link becomes the
        // text "null" in the string template.
        if (id != null && !id.isEmpty()) {
            analyticsProvider?.logAppButtonEvent("$id")
        }
        presenter?.onShowPostDetailRequested("$link")
    }

    /**
     * Videos are cached in a map owned by MainActivity and keyed by name; the result is null if
     * the host is another activity or the map is null.
     */
    override fun getVideo(name: String) =
            (activity as? MainActivity)?.let { it.videowMap?.get(name) }

    override fun setVideo(name: String, video: Video) {
            (activity as? MainActivity)?.let { it.videowMap?.put(name, video) }
    }


    // Setting player For showViewHolder
    override fun setPlayViewHolder(index : Int , viewHolder : ShowViewHolder) {
        // Registers the holder so channel changes, returns from landscape and lock updates can
        // reach its player.
        playerViewHolders[index] = viewHolder
    }

    /**
     * Falls back to 0L when the host is not MainActivity; the time is kept on the activity, so it
     * outlives this fragment.
     */
    override fun geLastPlayedTime() =
        (activity as? MainActivity)?.lastPlayTime?: 0L

    override fun seLastPlayedTime(time: Long) {
        (activity as? MainActivity)?.lastPlayTime = time
    }

    override fun isAuthZError() = TODO("Not yet implemented")

    // Currently selected channel position
    override fun getIndex() =
       channelSelectorPosition

    override fun onFullScreenMode(title: String, referenceId: String, imageUrl: String, playbackEventType: String, seekOffset: Int, tvSchedule: TvSchedule?, pairedTravelAuthToken: Pair<Boolean, String>, mLiveTVAuthInterimItem: LiveTVAuthInterimItem) {
        // Hides the portrait player before handing every playback detail to the presenter for the
        // full-screen request.
        presenter?.getPortraitPlayer()?.visibility = View.INVISIBLE
        presenter?.let {
            it.onFullScreenRequested(title, referenceId, imageUrl, playbackEventType, seekOffset, tvSchedule, pairedTravelAuthToken, mLiveTVAuthInterimItem)
        }?:run {
            presenter?.getPortraitPlayer()?.eventEmitter?.emit(EventType.EXIT_FULL_SCREEN)
            presenter?.getPortraitPlayer()?.visibility = View.VISIBLE
        }
    }

    override fun onUpdateViewByPadding(view: View, position: Int, padding: Int) {
        // Position 1 gets half padding on the left and the others half on the right, so two
        // side-by-side items share one full gap; with padding 16, position 1 gets (8, 16, 16, 0)
        // and the others (16, 16, 8, 0).
        if(position == 1) {
            view.setPadding(padding / 2, padding, padding, 0)
        } else {
            view.setPadding(padding, padding, padding / 2, 0)
        }
    }

    override fun shouldPlayOnClick(title: String, callback: (Pair<Boolean, String>, LiveTVAuthInterimItem)-> Unit) {
        // The presenter receives the callback together with the title and supplies the auth pair
        // and interim item to it.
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
        // Reports false when no presenter is attached.
        return presenter?.getSavedAuthNStatus()?:false
    }

    override fun updateMvpdLogo() {
        presenter?.onUpdateMvpdLogoRequest()
    }

    override fun getAnalyticsData(): AdobeMediaAnalyticsDataOverride {
        // mvpd is filled in only when the presenter returns a name; otherwise the override keeps
        // its defaults.
        return AdobeMediaAnalyticsDataOverride().apply {
            presenter?.getMvpdName()?.let {
                mvpd = it
            }
        }
    }

    override fun getSchedulePlusList(): List<TvSchedule>? {

        // Both schedule lists come from the host activity's presenter and are null if the host is
        // not MainActivity.
        return (activity as? MainActivity)?.presenter?.getSchedulePlusList()
    }

    override fun getScheduleBasicList(): List<TvSchedule>? {

        return (activity as? MainActivity)?.presenter?.getScheduleBasicList()

    }

    override fun getZipCodeFromIp(zipcode : String) {
        // The zip code is handed to ElriFenHelper, which is created anew on each call.
        ElriFenHelper(requireActivity()).setZipCode(zipcode)
    }

    override fun updateLockIcon(isAuthenticated: Boolean) {
       // Passes the auth state to every registered holder's media route button, whatever its
       // index.
       for ((index, playerView) in playerViewHolders) {
           playerView.updateMediaRouteButton(isAuthenticated)
       }
    }

    override fun onClickShow(position: Int) {
    }

    override fun onShowContainerPosition(position: Int) {
        // A selection in the show container is handled exactly like a channel click.
        onClickChannel(position)
    }

    override fun onClickChannel(position: Int) {
        // Only 0 and 1 request a schedule; any other position still updates the selection and
        // stops players under other indexes.
        when (position) {
            0 -> presenter?.onTvScheduleRequested(false, Date())
            1 -> presenter?.onTvScheduleRequested(true, Date())
        }
        channelSelectorView(position)
    }

    private fun channelSelectorView(position: Int) {
        // For example, selecting position 1 stops the player registered under index 0 and leaves
        // index 1 playing.
        channelSelectorPosition = position
        //Clear ShowViewHolder player while other is playing
        for ((index, playerView) in playerViewHolders) {
            if (index != position && playerView != null) {
                playerView.stopPlay()
            }
        }
    }

    private fun handleReturnedFromLandscape() {
        // Unlike channelSelectorView, this stops the player under every index.
        for ((index, playerView) in playerViewHolders) {
            if (playerView != null) {
                playerView.stopPlay()
            }
        }
    }

    override fun showPost(post: Post, isFavorite: Boolean) {
    }

    override fun dateSelected(date: String) {
        // Parses text in the "yyyy-MM-dd" form; input in another form throws ParseException. The
        // date goes to the single-argument overload, which passes no channel flag.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd").parse(date)
        presenter?.onTvScheduleRequested(simpleDateFormat)
    }


    companion object {
        /**
         * This key is written by newInstance and read in onViewCreated.
         */
        const val CHANNEL_POSITION_SELECTED = "CHANNEL_POSITION_SELECTED"
        @JvmStatic
        fun newInstance(channelSelectorPosition: Int): ScheduleFragment {
            val fragment = ScheduleFragment()
            val arguments = Bundle()
            arguments.putInt(CHANNEL_POSITION_SELECTED, channelSelectorPosition)
            fragment.arguments = arguments
            return fragment
        }
    }

}
