/*
 * Builds the watch screen from shelves, with the showcase shelf held in _selection always first
 * and the presenter's content shelves after it. The presenter pushes program lists into
 * showProgramList, and selection changes flow through selectItem to the shelf adapter. While the
 * fragment is resumed, a coroutine advances the showcase every pollIntervalMs until the user picks
 * an item or scrolls. After the shelves load, a deep link from the activity intent is routed to
 * the presenter and then cleared. The channel position is stored in arguments and saved state.
 */
package app.watch

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.AccountSession
import analytics.AnalyticsScreen
import auth.ContentAuthPurpose
import app.landing2.BaseShelfFragment
import channels.ChannelPicker
import com.google.android.gms.internal.ads.gn_2
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerItemViewHolder
import databinding.FragmentWatchBinding
import errors.ErrorInfo
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.live.auth.LiveAuthInterimItem
import ui.schedule.ShowItem
import ui.schedule.ShowViewHolder
import search.SearchHandler
import shelves.ShelvesAdapter
import showcase.ShelfSelectionListener
import app.showcase.ShowcaseListener
import app.showcase.ShowcaseShelfAdapter

internal class WatchFragment : BaseShelfFragment<FragmentWatchBinding, WatchPresenter>(),
    WatchViewState, ShowViewHolder.ShowViewCallbacks, ChannelPicker.Listener,
    DatePickerItemViewHolder.DateSelectListener, SearchHandler.Listener, ShelfSelectionListener,
    ShowcaseListener {

    /**
     * Read from arguments in onViewCreated, replaced by setChannelPosition and written back in
     * onSaveInstanceState.
     */
    private var channelPosition = 0

    /**
     * Handle to the auto-advance loop started in onResume; onPause cancels and clears it so that
     * only one loop runs per resume.
     */
    private var loadJob: Job? = null

    /**
     * This one instance is both the first shelf returned by getShelves and the shelf passed to
     * updateShelf, so updates reach the showcase row.
     */
    private val _selection = ShowcaseShelfAdapter.ShelfItem(null)
    /**
     * Holds holders reported through onBound; a set keeps a rebound holder from being added twice,
     * and onDestroyView empties it.
     */
    private val viewHolders = LinkedHashSet<ShowViewHolder>()

    /**
     * Snapshots taken in onCreate and passed to the presenter's checkChanges on a stale resume.
     */
    private var pinnedNames: List<String> = ArrayList();
    private var hiddenNames: List<String> = ArrayList();

    private val pollIntervalMs = 4000L

    /**
     * If checkChanges returns true, the snapshots are reloaded from the session and loading is
     * hidden; otherwise the watchlist is refreshed. In both cases the date is reset to now.
     */
    override fun onStaleResume() {
        presenter?.onDismissed()
        presenter?.showWatchlist()

        if(presenter?.checkChanges(pinnedNames, hiddenNames) == true){
            pinnedNames = AccountSession(requireActivity()).loadPinnedNames()
            hiddenNames = AccountSession(requireActivity()).loadHiddenNames()
            presenter?.hideLoading()
        } else {
            presenter?.refreshWatchlist()
        }

        presenter?.setDate(Date())
    }

    companion object {

        /**
         * Key used both for the fragment arguments and for the saved instance state.
         */
        private const val CURRENT_CHANNEL_POSITION = "CHANNEL_POSITION_SELECTED"
    }

    override fun showSchedule(shelf: ShelvesAdapter.ContentShelf) {
        getShelfAdapter()?.updateShelf(shelf, null)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWatchBinding {
        return FragmentWatchBinding.inflate(inflater, container, false)
    }

    /**
     * Resets the showcase to position 0 only while the presenter reports a connection.
     */
    override fun onRefreshRequested() {
        super.onRefreshRequested()
        if (presenter?.isConnected() == true) {
            selectShelfItem(0, false)
        }
    }
    override fun showLayout(binding: FragmentWatchBinding) {
        super.showLayout(binding)

        if (presenter?.isConnected() == true) {
            selectShelfItem(0, false)
        }
    }
    /**
     * The showcase must stay at index 0 because selectShelfItem casts the holder at adapter
     * position 0 to a ShowcaseHolder.
     */
    override fun getShelves(): List<ShelvesAdapter.Shelf> {
        return ArrayList<ShelvesAdapter.Shelf>().also { result ->
            result.add(_selection)
            this.presenter?.getContentShelves()?.let { result.addAll(it) }
        }
    }

    override fun getRefreshLayout(binding: FragmentWatchBinding): SwipeRefreshLayout =
        binding.refreshLayout

    override fun getRecyclerView(binding: FragmentWatchBinding): RecyclerView =
        binding.shelves

    override fun getImageView(binding: FragmentWatchBinding): ImageView =
        binding.programImage

    override fun getOverlayView(binding: FragmentWatchBinding): View =
        binding.topGradient

    /**
     * Returns null when the view is gone or the adapter has another type, so callers' updates do
     * nothing.
     */
    override fun getShelfAdapter(): ShowcaseShelfAdapter? {
        return binding?.shelves?.adapter as? ShowcaseShelfAdapter
    }

    /**
     * Set to true on each resume and to false by selectItemByUser and onScrollStarted; the advance
     * loop checks it on each tick.
     */
    private var autoAdvance = true

    override fun onShelvesLoaded() {
        viewLifecycleOwner.lifecycleScope.launch {
            activity?.intent?.let { intent ->
                val data = intent.data
                if (data != null) {
                    when (data.path) {
                        "/watch/show/", "/watch/category/" -> {
                            // For these paths, the value of the first query parameter, or an empty
                            // string if there is none, is matched against the current shelves, and
                            // the flag is true only for category links. For example,
                            // /watch/category/?id=x calls findShelf("x", items, true), and any
                            // shelf it returns is opened.
                            presenter?.findShelf(
                                data.queryParameterNames.takeUnless { it.isNullOrEmpty() }
                                    ?.let { data.getQueryParameter(it.elementAt(0)) } ?: "",
                                getShelfAdapter()?.items ?: emptyList(),
                                data.path == "/watch/category/"
                            )?.let { shelf -> (presenter as? ShelvesAdapter.ShelfViewInternal)?.openShelf(shelf) }

                        }
                        else -> presenter?.openDeepLink(data.lastPathSegment.orEmpty())
                    }
                    // The link has been handled, so it is not handled again
                    activity?.intent?.data = null
                }
            }
        }
    }

    override fun onViewCreated(binding: FragmentWatchBinding) {
        super.onViewCreated(binding)

        // requireArguments throws if the fragment has no arguments, and a missing key yields 0.
        channelPosition = requireArguments().getInt(CURRENT_CHANNEL_POSITION)

        binding.topGradient.setBackgroundResource(R.drawable.watch_top_gradient)

        presenter?.onPlaybackStart()
        Log.d("WatchFragment", "onViewCreated: created");
    }

    override fun refreshData() {
        super.refreshData()
        presenter?.showWatchlist()
        presenter?.setDate(Date())
        presenter?.hideLoading()
    }

    /**
     * The title uses the hero image, falling back to the synopsis. The check is by identity, so an
     * equal but distinct item still counts as a change. The adapter is told, with the
     * "showcase_selected" payload, only when current is true.
     */
    override fun selectItem(item: ShowItem?, current: Boolean) {
        val schedule = item?.data?.schedule
        showTitle((schedule?.getHeroImage()) ?: schedule?.getProgramSynopsis())

        val selectionState = _selection
        if (selectionState.selectedItem !== item) {
            selectionState.selectedItem = item
            if (current)
                getShelfAdapter()?.updateShelf(_selection, "showcase_selected")
        }
    }

    override fun onItemSelected(item: ShowItem?) {
        selectItem(item, false)
    }

    /**
     * A user pick stops auto-advance until the next onResume.
     */
    override fun selectItemByUser(item: ShowItem?) {
        autoAdvance = false
        selectItem(item, true)
    }

    override fun onBound(holder: ShowViewHolder) {
        viewHolders.add(holder)
    }

    /**
     * getOrNull turns an out-of-range position into a null selection instead of throwing.
     */
    private fun selectShelfItem(position: Int, current: Boolean) {
        selectItem(_selection.items.getOrNull(position), true)
        (binding?.shelves?.findViewHolderForAdapterPosition(0) as? ShowcaseShelfAdapter.ShowcaseHolder)?.setCurrentItem(
            position, current
        )
    }

    override fun isAuthenticated() = presenter?.isLocked() == true

    override fun onScrollStarted() {
        autoAdvance= false // Stops automatic scrolling
    }

    override fun hideProgress2() {
    }

    override fun showProgress2() {
    }

    /**
     * The selection is kept only if the new list contains it; otherwise the first program is
     * chosen, or null if the list is empty.
     */
    override fun showProgramList(programList: ArrayList<ShowItem>) {
        val selectionState = _selection
        val selected = selectionState.selectedItem
        if (selected == null || !programList.contains(selected)) {
            selectionState.selectedItem = programList.firstOrNull()
        }
        selectionState.items = programList
        getShelfAdapter()?.updateShelf(selectionState, null)
    }

    override fun requestAccess(source: String, callback: ((Pair<Boolean, String>, LiveAuthInterimItem?) -> Unit)?) {
        presenter?.showQueueSheet(ContentAuthPurpose(source))
    }

    override fun showVideoInfo(videoInfo: BrightcoveVideoInfo?) {
        if (videoInfo != null) {
            (presenter as? ShelvesAdapter.ShelfViewInternal)?.playVideo(videoInfo, emptyList())
        }
    }

    override fun setChannelPosition(position: Int) {
        channelPosition = position
    }

    override fun onDateSelected(dateString: String) {
        // Expects the yyyy-MM-dd pattern; SimpleDateFormat.parse throws ParseException for text
        // that does not match it.
        val format = SimpleDateFormat("yyyy-MM-dd")
        format.parse(dateString)?.let { date -> presenter?.setDate(date) }
    }
    override fun searchFor(text: String) {
        requestAccess(text, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only for request code 1000 with RESULT_OK and data. A missing extra counts as
        // "didPlay", and "error" or "completed" in any case leave the thumbnails unchanged;
        // otherwise every tracked holder's thumbnail is made visible.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            val playbackEventType = data.getStringExtra("playbackEventType") ?: "didPlay"
            if (playbackEventType.equals("error", true) || playbackEventType.equals("completed", true)) {
                return
            }
            viewHolders.forEach { it.thumbnail?.visibility = View.VISIBLE }
        }
    }

    override fun createShelfAdapter(shelves: List<ShelvesAdapter.Shelf>): ShelvesAdapter {
        return ShowcaseShelfAdapter(
            items = shelves,
            listener = presenter as ShelvesAdapter.ShelfViewInternal,
            selectionListener = this,
            captionListener = this,
            showcaseListener = this
        )
    }

    /**
     * Returns true only for a non-null schedule whose is4K() is true.
     */
    override fun isCurrentlyAiring(schedule: TvSchedule?): Boolean {
        return schedule?.is4K() == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks the analytics screen and loads the pinned and hidden name snapshots before any
        // view exists.
        AccountSession(requireActivity()).setScreen(AnalyticsScreen.WATCH)

        pinnedNames = AccountSession(requireActivity()).loadPinnedNames()
        hiddenNames = AccountSession(requireActivity()).loadHiddenNames()
    }

    override fun onDestroyView() {
        // The loading helper is dismissed before the base class tears down the view.
        loadingHelper?.dismiss()
        viewHolders.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops the auto-advance loop, because onResume starts a new one.
        loadJob?.cancel()
        loadJob = null

        presenter?.showEmpty()

        activity?.let { activity ->
            AccountSession(activity).let {
                gn_2.n.j(it.context)
                    .destroyPlugins()
                it.release()
            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onResume() {
        super.onResume()
        Log.d("Watch Fragment", "onResume is called")

        autoAdvance = true

        // Periodically advances the showcase to the next item
        loadJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            while (isActive) {
                delay(pollIntervalMs)
                if (autoAdvance) {
                    var index = _selection.items.indexOf(_selection.selectedItem)
                    if (index < 0 && _selection.items.isNotEmpty()) {
                        index = 0
                    }
                    if (index >= 0)
                        selectShelfItem((index + 1) % _selection.items.size, true)
                }
            }
        }

        // Reload starts first, then the loading state is shown.
        onReload()

        presenter?.showLoading()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CURRENT_CHANNEL_POSITION, channelPosition)
    }

    override fun onStop() {
        super.onStop()
        // context is null when the fragment is detached, and then the delete is skipped.
        context?.run { File("$filesDir/bc_cache").delete() }
    }

    override fun showError(error: ErrorInfo) {
        showErrorDialog(error)
    }
}
