/*
 * Shows a schedule screen made of two lists: a top list with a channel selector, a show strip, a
 * date picker and a header, and a bottom list of schedule rows. onViewCreated builds both
 * adapters, registers the fragment as their listener and asks the presenter to load schedules. The
 * presenter then calls back through the ScheduleView methods to fill the adapters, stop the
 * refresh spinner and scroll. The viewHolders map is filled as the show strip binds rows, and is
 * shared by the lock-icon, thumbnail-visibility and activity-result handlers. The presenter must
 * be assigned before onViewCreated; until then, and after onDestroyView, every presenter call is
 * skipped.
 */
package app.schedule2

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.AccountSession
import app.account.AnalyticsScreen
import analytics2.BrazeTracker
import analytics2.FirebaseTracker
import app.auth.ContentAuthPurpose
import app.ui.BaseFragment
import app.concurrency.ConcurrencyEvent
import app.device.DeviceInfo
import app.items.HeaderItem
import app.items.ScheduleItem
import app.live.auth.LiveAuthInterimItem
import app.media.program.LiveProgramQueue
import app.prefs.PreferenceHelper
import app.showcase.ShowcaseAdapter
import app.stories.StoryViewHolder
import application.AppInjector
import channels.ChannelCallbacks
import channels.ChannelListAdapter
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerModel
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerItemViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.schedule.ScheduleShowViewHolder
import ui.schedule.ScheduleShowsHolder
import ui.schedule.ScheduleShowsItem

class ScheduleFragment : BaseFragment(), ScheduleView, StoryViewHolder.StoryClickCallback, ScheduleShowViewHolder.ScheduleShowCallbacks, ChannelCallbacks.Listener, ScheduleShowsHolder.OnPositionChangedListener, DatePickerItemViewHolder.DateSelectListener {

    /**
     * Assigned from outside the fragment; each use goes through ?. so calls made while it is null
     * are silently dropped.
     */
    var presenter: SchedulePresenter? = null
    private var providerNameListener: FirebaseTracker? = null
    /**
     * Must be initialized before onMvpdSelected runs with a non-null provider, otherwise reading
     * this lateinit property throws.
     */
    private lateinit var brazeProvider: BrazeTracker
    /**
     * Passed unchanged to presenter.showProgram; nothing in this class assigns it.
     */
    private var mDialog: Dialog? = null
    private var topAdapter: AppInjector? = null
    private var bottomAdapter: ShowcaseAdapter? = null
    private lateinit var topRecycler: RecyclerView
    private lateinit var bottomRecycler: RecyclerView
    private lateinit var bottomRefreshLayout: SwipeRefreshLayout
    /**
     * Starts from the fragment arguments, picks the loadSchedules flag in onViewCreated, and is
     * overwritten by each updateIconVisibility call.
     */
    private var channelPosition = 0
    /**
     * Keyed by adapter index. Rebinding the same index replaces the older holder, so there is at
     * most one entry per index.
     */
    private val viewHolders: LinkedHashMap<Int, ScheduleShowViewHolder> = LinkedHashMap()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AccountSession(requireActivity()).trackScreen(AnalyticsScreen.SCHEDULE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    /**
     * Detaches the adapters before super.onDestroyView so the recyclers stop referencing them,
     * then stops playback and drops the presenter so late callbacks find nothing to call.
     */
    override fun onDestroyView() {
        topRecycler.adapter = null
        bottomRecycler.adapter = null
        topRecycler.removeAllViews()
        bottomRecycler.removeAllViews()
        topAdapter = null
        bottomAdapter = null
        if (loadingHelper != null) {
            loadingHelper!!.dismiss()
        }
        presenter?.onPlaybackStop()
        presenter = null
        super.onDestroyView()
    }

    /**
     * Resumes the presenter first, so the lock icons are updated from its current authentication
     * state before access is refreshed.
     */
    override fun onResume() {
        super.onResume()
        presenter?.resume()
        updateLockIcon(isAuthenticated())
        presenter?.refreshAccess()
    }

    override fun getSchedule(channel: String): TvSchedule? {
        return presenter?.getSchedule(channel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topRecycler = view.findViewById(R.id.home_top_recycler)
        bottomRecycler = view.findViewById(R.id.home_bottom_recycler)
        bottomRefreshLayout = view.findViewById(R.id.refresh_layout)
        bottomAdapter = ShowcaseAdapter()
        topAdapter = AppInjector()
        // requireArguments throws if the fragment has no arguments; a missing key makes getInt
        // return 0, which takes the position-0 branch below.
        channelPosition = requireArguments().getInt("CHANNEL_POSITION_SELECTED")

        bottomAdapter?.setPositionChangedListener(this)
        topAdapter?.setChannelListener(this);


   
        topAdapter?.setStoryListener(this);

        topAdapter?.setScheduleListener(this);


        topAdapter?.setDateListener(this);

        val topRecyclerLayout = LinearLayoutManager(context)
        val bottomRecyclerLayout = LinearLayoutManager(context)
        topRecycler.layoutManager = topRecyclerLayout
        bottomRecycler.layoutManager = bottomRecyclerLayout
        // A pull-to-refresh always reloads with the true flag and the current time, whatever
        // channel is selected.
        bottomRefreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { presenter?.loadSchedules(true, Date()) })
        topRecycler.adapter = topAdapter
        bottomRecycler.adapter = bottomAdapter
        // Only position 0 loads with false; for example, position 1 calls loadSchedules(true,
        // now).
        if (channelPosition == 0) {
            presenter?.loadSchedules(false, Date())
        } else {
            presenter?.loadSchedules(true, Date())
        }
        presenter?.onPlaybackStart()
    }

    /**
     * Clears the top adapter, then adds the channel list, the show strip, the date picker and the
     * header in that order. Each block checks the adapter again, so nothing is added after
     * onDestroyView has nulled it. Finally it reapplies thumbnail visibility for the stored
     * channel position.
     */
    override fun populateAdapters() {
        if (topAdapter != null) {
            topAdapter!!.clear()
        }

        if (topAdapter != null) {
            val channelList = ChannelListAdapter.ChannelList()
            channelList.items.add("assxasa")
            channelList.items.add("assxsx+")
            topAdapter!!.addItem(ChannelListAdapter(channelList))
        }

        if (topAdapter != null) {
            val showsData = ScheduleShowsItem.ShowsItemData()
            showsData.items.add("Channel One")
            showsData.items.add("Channel One+")
            topAdapter!!.addItem(ScheduleShowsItem(showsData))
        }


        if (topAdapter != null) {
            val weeks = DatePickerModel.Weeks()
            topAdapter!!.addItem(DatePickerModel(weeks))
        }

        if (topAdapter != null) {
            val headerBuilder = HeaderItem.Builder()
            headerBuilder.title = resources.getString(R.string.schedule_txt)
            headerBuilder.startLabel = resources.getString(R.string.start_txt)
            headerBuilder.screen = "home"
           topAdapter!!.addItem(HeaderItem(headerBuilder))
        }

        updateIconVisibility(channelPosition)
    }

    /**
     * The title is logged only when it is non-empty. A null refId still reaches the presenter, as
     * the string "null", because toString works on nullable receivers.
     */
    override fun onStoryClick(videotitle: String?, refId: String?) {
        if (videotitle != null && !videotitle.isEmpty()) {
            providerNameListener?.logButtonSelect(videotitle.toString())
        }
        presenter?.onStoryClick(refId.toString())
    }

    /**
     * A null provider is ignored. Otherwise the provider id is saved through a fresh
     * AccountSession, and the display name is attached to the current user under "tv_provider";
     * that last step is skipped when there is no current user.
     */
    override fun onMvpdSelected(mvpd: Mvpd?) {
        if (mvpd != null) {
            if (providerNameListener != null) {
                providerNameListener!!.logButtonSelect(mvpd.displayName)
            }
            val accountSession = AccountSession(
                requireActivity()
            )
            accountSession.setMvpdId(mvpd.id)

            brazeProvider.IOIntheCurrentPlatform.currentUser?.h("tv_provider", mvpd.displayName)
        }
    }

    /**
     * Handles only request code 1000 with RESULT_OK and non-null data. A missing playbackEventType
     * counts as "didPlay". The events "error" and "completed", matched ignoring case, return
     * early. Any other event makes the thumbnail of every tracked holder visible.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return
                }
                val mediaId = data.getStringExtra("referenceId")
                var status = data.getStringExtra("playbackEventType")
                if (status == null) {
                    status = "didPlay"
                }
                val errorCode = data.getStringExtra("activityResultMessage")
                val errorCodeRaw = data.getIntExtra("seekOffset", 0)
                if (status.equals("error", true)) {
                    return
                }
                if (status.equals("completed", true)) {
                    return
                }
                // Any other playback event shows every thumbnail again
                for ((_, value) in viewHolders) {
                    value.thumbnail?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Records the holder each time the show strip binds an index, so later visibility and lock
     * updates reach it.
     */
    override fun onItemBound(index: Int, viewHolder: ScheduleShowViewHolder) {
        viewHolders[index] = viewHolder
    }

    /**
     * Asks the queue for the start time at the current moment. When now is past that start plus
     * capacity, a ProgramStartRunnable is posted to the UI thread instead: with start 1000 and
     * capacity 500, a time of 1600 exceeds 1500 and posts it. If the activity is null, nothing
     * happens. With no start time, or while still inside that window, the presenter shows the
     * program.
     */
    override fun onQueueSelected(queue: LiveProgramQueue, lock: Boolean) {
        val instant = queue.getStartTimeAt(System.currentTimeMillis())
        if (instant != null) {
            if (System.currentTimeMillis() > instant + queue.capacity) {
                val activity = activity
                activity?.runOnUiThread(ProgramStartRunnable(this, queue, lock, instant))
                return
            }
        }
        presenter?.showProgram(queue, lock, mDialog)
    }

    /**
     * Copies name, start time, synopsis, start date and length into a new ScheduleItem and appends
     * it to the bottom list. Once the view is destroyed this does nothing.
     */
    override fun onScheduleSelected(tvSchedule: TvSchedule) {
        if (bottomAdapter != null) {
            val scheduleRowBuilder = ScheduleItem.Builder()
            scheduleRowBuilder.title = tvSchedule.programName
            scheduleRowBuilder.startTime = tvSchedule.startTime
            scheduleRowBuilder.synopsis = tvSchedule.programSynopsis
            scheduleRowBuilder.startDate = tvSchedule.startDate
            scheduleRowBuilder.length = tvSchedule.length
            val scheduleRowData = ScheduleItem(scheduleRowBuilder)
            bottomAdapter!!.addItem(scheduleRowData)
        }
    }

    /**
     * Position 0 unlocks and position 1 locks. Any other position leaves isLocked unchanged but
     * still updates the thumbnails.
     */
    override fun onPositionChanged(newPosition: Int) {
        when (newPosition) {
            0 -> {
                presenter?.isLocked = false
            }
            1 -> {
                presenter?.isLocked = true
            }
        }
        updateIconVisibility(newPosition)
    }

    /**
     * Makes every thumbnail visible except the one at the selected index, which is left as it is.
     * For example, position 1 with holders 0, 1 and 2 shows the thumbnails of 0 and 2.
     */
    private fun updateIconVisibility(position: Int) {
        channelPosition = position
        for ((key, value) in viewHolders) {
            if (key != channelPosition) {
                value.thumbnail?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs on the main dispatcher inside lifecycleScope, so holders are only touched on the main
     * thread, and the work is cancelled with the fragment's lifecycle.
     */
    override fun updateLockIcon(locked: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            for ((i, value) in viewHolders) {
                value.setLocked(locked)
            }
        }
    }

    /**
     * Reports false whenever there is no presenter.
     */
    override fun isAuthenticated(): Boolean {
        return presenter?.isAuthenticated ?: false
    }

    /**
     * On an unsupported device an error event is sent to showError and authorization is never
     * requested. The consumer argument is not passed on in either path.
     */
    override fun requestAccess(title: String, consumer: ((Pair<Boolean, String>, LiveAuthInterimItem) -> Unit)?) {
        if (!DeviceInfo.isSupportedDevice(activity)) {
            val error = ConcurrencyEvent()
            error.errorText = "com.brideria.nesnplayer.services.api.nesn.model.Source Error"
            showError(error)
            return
        }
        presenter?.authorize(ContentAuthPurpose(title))
    }

    /**
     * The preference defaults to false, so when it has never been set both the display and the log
     * line are skipped.
     */
    override fun showError(error: ConcurrencyEvent) {
        // Errors are only shown when the provider pop-up preference is on
        if (!PreferenceHelper.getDefaultPreferences(requireContext()).getBoolean("provider_pop_up", false)) {
            return
        }
        displayError(error)
        Log.i("HomeFragment", "error message " + error.errorMessage())
    }

    /**
     * Ends the spinner that the swipe-refresh gesture started.
     */
    override fun hideRefreshing() {
        bottomRefreshLayout.isRefreshing = false
    }

    override fun clearBottomAdapter() {
        if (bottomAdapter != null) {
            bottomAdapter!!.clear()
        }
    }

    override fun scrollBottomTo(position: Int) {
        bottomRecycler.g0(position)
    }

    /**
     * The pattern uses the default locale and time zone. Text that does not match yyyy-MM-dd makes
     * parse throw ParseException before the presenter is reached.
     */
    override fun onDateSelected(date: String) {
        val df = SimpleDateFormat("yyyy-MM-dd")
        val converted = df.parse(date)

        presenter?.selectDate(converted!!)
    }

    companion object {
    }
}
