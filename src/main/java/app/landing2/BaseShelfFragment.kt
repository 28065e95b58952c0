/*
 * Base class for a shelf-based landing screen. Subclasses supply the binding, the shelf data, the
 * adapter and the view lookups, and this class connects them. onCreateView stores the binding.
 * onViewCreated runs setupViews, which hides the root and sets up scrolling and pull-to-refresh.
 * refresh() later installs or updates the Shelf adapter and shows the root again. The binding
 * exists only between onCreateView and onDestroyView, so every method reads it null-safely and
 * does nothing once the view is gone. Program and provider selections are passed on to the
 * presenter.
 */
package app.landing2

import app.analytics.AccountSession
import analytics2.FirebaseTracker
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.BaseFragment
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.MainNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.program.LiveProgramQueue
import ui.landing.shelf.Shelf
import kotlin.math.max
import kotlin.math.min
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable

abstract class BaseShelfFragment<PresenterType : ProgramQueueCallback, BindingType : ViewBinding> : BaseFragment(), ProviderSelectionView {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Set from outside this class. onDestroy calls onPlaybackStop on it before dropping the
     * reference.
     */
    @JvmField
    var presenter: PresenterType? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    @JvmField
    var binding: BindingType? = null
    @JvmField
    var loadingDialog: Dialog? = null
    @JvmField
    var providerListener: FirebaseTracker? = null

    /**
     * Jumps the list back to its first item. Does nothing when there is no view.
     */
    override fun onRefreshRequested() {
        val b = binding ?: return
        getRecyclerView(b).scrollToPosition(INITIAL_INDEX)
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BindingType
    abstract fun getShelves(): List<Shelf.ShelfItem>
    abstract fun createShelfAdapter(shelves: List<Shelf.ShelfItem>): Shelf?
    abstract fun getOverlayView(binding: BindingType): View
    abstract fun getImageView(binding: BindingType): ImageView
    abstract fun getRefreshLayout(binding: BindingType): SwipeRefreshLayout
    abstract fun getRecyclerView(binding: BindingType): RecyclerView

    /**
     * A non-null title is passed to Glide as the image model and loaded with a shimmer
     * placeholder. A null title cancels any pending load and hides the image with GONE, so it
     * takes up no space.
     */
    open fun showTitle(title: String?) {
        val b = binding ?: return
        val image = getImageView(b)

        if (title != null) {
            image.visibility = View.VISIBLE
            buildShimmerTransition(Glide.with(this).load(title)).into(image)
        } else {
            Glide.with(this).clear(image)
            image.visibility = View.GONE
        }
    }

    open fun buildShimmerTransition(requestBuilder: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        // Shimmer settings: 1800 ms, base alpha 0.7, highlight alpha 0.6, auto start
        val shimmer = Shimmer.AlphaHighlightBuilder()
            .setDuration(1800L)
            .setBaseAlpha(0.7f)
            .setHighlightAlpha(0.6f)
            .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
            .setAutoStart(true)
            .build()
        val shimmerDrawable = ShimmerDrawable()
        shimmerDrawable.setShimmer(shimmer)

        // The shimmer shows while the image loads, and the error drawable replaces it if the load
        // fails.
        val withPlaceholder = requestBuilder
            .placeholder(shimmerDrawable)
            .error(R.drawable.no_load_image)
        // The loaded image cross-fades in over 800 ms instead of replacing the placeholder at
        // once.
        return withPlaceholder.transition(DrawableTransitionOptions.withCrossFade(800))
    }

    /**
     * Returns null when there is no view or when the recycler's adapter is not a Shelf. refresh()
     * relies on this null to decide whether to create a new adapter.
     */
    open fun getShelfAdapter(): Shelf? {
        return binding?.let {
            val view = getRecyclerView(it)
            view.adapter as? Shelf
        }
    }

    open fun showLayout(binding: BindingType) {
        val view = binding.root
        view.visibility = View.VISIBLE
    }

    open fun onShelvesLoaded() {
    }

    open fun setupViews(binding: BindingType) {
        val view = binding.root
        // INVISIBLE keeps the layout measured but hidden until refresh() reveals it through
        // showLayout.
        view.visibility = View.INVISIBLE

        val manager = LinearLayoutManager(context)

        val recycler = getRecyclerView(binding)
        recycler.layoutManager = manager
        // Recomputes the header, overlay and toolbar alpha on every scroll step.
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateHeaderAlpha(binding)
            }
        })

        getRefreshLayout(binding).setOnRefreshListener(LandingRefreshListener(this))
    }

    open fun refreshData() {
        onReload()
        presenter?.onDismissed()
    }

    /**
     * The header's fade comes from how far its first row has scrolled away. For example, a 400 px
     * first row with a scroll offset of 100 gives (400 - 100) / 400 = 0.75. An offset of 500 goes
     * negative and is clamped to 0.
     */
    fun updateHeaderAlpha(binding: BindingType) {
        val recycler = getRecyclerView(binding)
        val manager = recycler.layoutManager as? LinearLayoutManager
        val imageView = getImageView(binding)

        // The first row is measured only while position 0 is the first visible item. Otherwise
        // imageHeight is 0 and the alpha becomes 0.
        val view = manager?.takeIf { it.findFirstVisibleItemPosition() == 0 }?.findViewByPosition(0)
        val imageHeight = view?.height ?: 0

        val alpha = if (imageHeight != 0) {
            val offset = recycler.computeVerticalScrollOffset()
            val transition = imageHeight - offset
            max(0f, transition.toFloat() / imageHeight)
        } else {
            0f
        }

        imageView.alpha = alpha

        // Only a visible fragment changes the activity's shared toolbar. onHiddenChanged
        // recomputes the alpha when the fragment is shown again.
        if (isVisible) {
            val navigator = activity as? MainNavigator
            navigator?.applyToolbarAlpha(alpha)
        }

        // The overlay stays fully opaque until alpha drops below 0.1. For example, an alpha of
        // 0.05 gives an overlay alpha of 0.5.
        val overlayAlpha = min(1f, alpha / 0.1f)
        getOverlayView(binding).alpha = overlayAlpha
    }

    /**
     * A null program is ignored.
     */
    final override fun onProgramSelected(program: LiveProgramQueue?, showInQueue: Boolean) {
        program ?: return
        val startTime = program.getStartTimeAt(System.currentTimeMillis())
        // Shows a dialog when the current time is past startTime + capacity. For example,
        // startTime 1000, capacity 500 and now 1600 lead to the dialog. A null start time, or a
        // time still inside the window, queues the program right away and closes the loading
        // dialog.
        if (startTime != null && System.currentTimeMillis() > startTime + program.capacity) {
            activity?.runOnUiThread(
                QueueDialogShower(this, program, showInQueue, startTime)
            )
        } else {
            presenter?.addToQueue(program, showInQueue)
            loadingDialog?.dismiss()
        }
    }

    final override fun onReload() {
        // Tied to the view's lifecycle, so it must be called while a view exists. Main.immediate
        // runs the block at once when the caller is already on the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            getShelfAdapter()?.run {
                if (flattenedShelves.isNotEmpty()) {
                    // Rebind all shelves with the "lock" payload
                    notifyItemRangeChanged(INITIAL_INDEX, flattenedShelves.size, "lock")
                }
            }
        }
    }

    fun refresh() {
        // Skips all work while the fragment is being removed.
        if (isRemoving) return

        val shelves = getShelves()

        val adapter = getShelfAdapter()
        if (adapter != null) {
            // Gives the adapter its own copy of the list before diffing.
            adapter.shelves = ArrayList(shelves)
            adapter.dispatchDiff(null)
        } else {
            // No adapter yet, so this is the first load. onShelvesLoaded runs only when the
            // subclass actually returned an adapter.
            val newAdapter = createShelfAdapter(shelves)
            binding?.let { getRecyclerView(it).adapter = newAdapter }
            if (newAdapter != null) {
                onShelvesLoaded()
            }
        }

        val b = binding
        if (b != null) {
            val view = b.root
            // Reveals the root that setupViews hid, and ends any pull-to-refresh spinner.
            if (view.visibility == View.INVISIBLE) {
                showLayout(b)
            }
            getRefreshLayout(b).isRefreshing = false
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = inflateBinding(inflater, container)
        this.binding = binding
        return binding.root
    }

    final override fun onDestroy() {
        // Playback stops before the presenter reference is released.
        presenter?.onPlaybackStop()
        presenter = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaches the adapter before the binding is dropped, so a recreated view gets a fresh
        // adapter from refresh().
        binding?.let { getRecyclerView(it).adapter = null }
        binding = null
        super.onDestroyView()
    }

    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val b = binding ?: return
            updateHeaderAlpha(b)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        setupViews(b)
    }

    final override fun onProviderSelected(mvpd: Mvpd?) {
        // The shelves are rebound and the presenter is notified even when no provider was chosen.
        // Logging and storing the provider id happen only for a non-null mvpd.
        onReload()
        presenter?.onDismissed()
        if (mvpd != null) {
            providerListener?.logButtonSelect(mvpd.displayName)

            val context = requireActivity()
            AccountSession(context).setTvProviderId(mvpd.id)
        }
    }
}
