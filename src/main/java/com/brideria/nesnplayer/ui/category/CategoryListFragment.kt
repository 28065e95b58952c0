/*
 * Shows one category's videos as a list that grows page by page. onViewCreated reads the
 * CategoryViewModel from the activity intent and the order type from the arguments, then asks the
 * presenter for the first page. The presenter replies through showList: the first non-empty batch
 * creates the HighlightsAdapter, and later batches are appended to it. onResume asks the presenter
 * to refresh lock state, and the presenter answers through onUpdateLockIcon. The binding and
 * presenter must be set before onViewCreated runs.
 */
package com.brideria.nesnplayer.ui.category

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.category.CategoryScrollListener
import app.category.HighlightsAdapter
import app.category.OrderType
import app.category.VideoListView
import app.ui.BaseFragment
import com.brideria.nesnplayer.databinding.FragmentCategoryListBinding
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import events.ConcurrencyEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class CategoryListFragment : BaseFragment(), VideoListView {

    lateinit var binding: FragmentCategoryListBinding
    lateinit var presenter: CategoryPresenter
    lateinit var orderType: OrderType
    lateinit var categoryViewModel: CategoryViewModel

    /**
     * Cleared whenever a batch is appended to an existing adapter, so the next page can be
     * requested.
     */
    var isLoading = false
    /**
     * The first load asks for page 0 with 10 items per page.
     */
    val pageSize = 10
    var pageNumber = 0

    /**
     * Highlights are keyed by the view model's highlights key, other categories by their lowercased name.
     */
    private val categoryKey by lazy {
        // Lazy and first read in onViewCreated, after categoryViewModel is assigned, so a read
        // before that point would throw. Locale.US keeps lowercasing the same on every device, for
        // example "Red Sox" becomes "red sox".
        if (categoryViewModel.type == CategoryViewModel.Type.HIGHLIGHTS)
            categoryViewModel.highlightsKey
        else
            categoryViewModel.name.lowercase(Locale.US)
    }

    override fun onUpdateLockIcon() {
        // Runs in the view lifecycle scope on the main dispatcher, so adapter calls stay on the UI
        // thread and the job is dropped once the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            binding.categoryVideoList.adapter?.run {

                if (this is HighlightsAdapter) {

                    val count = itemCount

                    // Passes the "lock" payload so the adapter can tell this apart from a full
                    // rebind of every row.
                    notifyItemRangeChanged(0, count, "lock")

                }
            }
        }
    }

    override fun showList(list: ArrayList<BrightcoveVideoInfo>) {
        if(list.isEmpty()) {
            // An empty batch counts as an empty category only before any adapter exists, meaning
            // on the first load. An empty later page just returns and leaves the list as it is.
            if(binding.categoryVideoList.adapter == null ){
                (requireActivity() as? CategoryActivity)?.isEmpty(true)
            }
            return
        }
        binding.categoryVideoList.adapter?.run {

            val highlightsAdapter = this as HighlightsAdapter

            // New items go after the current ones. With 10 items shown and a batch of 10, the
            // range 10 to 19 is inserted.
            val position = highlightsAdapter.itemCount

            highlightsAdapter.list.addAll(list)

            val count = list.size

            highlightsAdapter.notifyItemRangeInserted(position, count)

            Log.d("CategoryListFragment", "updateList: ${list.size}")

            isLoading = false

        } ?: let {

            // Copies the batch into a new list for the adapter. The last argument flags whether
            // this category is highlights.
            val first = ArrayList(list)

            binding.categoryVideoList.adapter =
                HighlightsAdapter(first, presenter, categoryViewModel.type == CategoryViewModel.Type.HIGHLIGHTS)
        }


    }

    override fun showEmpty() {
        (requireActivity() as? CategoryActivity)?.isEmpty(true)
    }

    public override fun handleError(event: ConcurrencyEvent) {
        super.handleError(event)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return FragmentCategoryListBinding.inflate(inflater).apply {

            binding = this

        }.root

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the repository and clears this screen's subscriptions when the view goes away.
        presenter.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so lock icons follow auth changes made while the screen was
        // hidden.
        presenter.refreshLockState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to a default CategoryViewModel when the activity has no such extra.
        categoryViewModel = requireActivity().intent.getParcelableExtra("CategoryViewModel") ?: CategoryViewModel()

        orderType = arguments?.getParcelable("pageType") ?: OrderType.NOT_APPLICABLE

        if(orderType == OrderType.NOT_APPLICABLE){
            // The episodes title is shown only for the unordered, load-everything mode.
            binding.episodesTitle.visibility = View.VISIBLE
        }

        presenter.loadCategoryVideos(categoryKey, pageSize, pageNumber, orderType, categoryViewModel.type)

        // The listener is attached after the first page is requested.
        val categoryScrollListener = CategoryScrollListener(this)

        binding.categoryVideoList.addOnScrollListener(categoryScrollListener)
    }

}
