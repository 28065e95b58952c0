/*
 * Shows a growing list of news posts in a RecyclerView with swipe-to-refresh. onViewCreated sets
 * up the views and hooks scrolling and swiping to the presenter, then asks the presenter to
 * initialize. The presenter answers through initBottomView, showPost and dismissRefreshLayout. A
 * tapped story sends its link back to the presenter. onDestroyView detaches the adapter and clears
 * the presenter, so later calls through presenter?. do nothing.
 */
package com.brideria.nesnplayer.ui.main.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.wordpress.model.Post
import com.brideria.nesnplayer.ui.common.BaseFragment
import com.brideria.nesnplayer.ui.common.adapter.EndlessRecyclerViewScrollListener
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolderModel
import com.brideria.nesnplayer.ui.common.viewholders.HeadingViewHolderModel
import com.brideria.nesnplayer.ui.common.viewholders.story.StoryViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.story.StoryViewHolderModel
import com.brideria.nesnplayer.ui.main.MainContract
import com.brideria.nesnplayer.ui.main.home.adapters.HomeAdapter
import javax.inject.Inject

class NewsFragment : BaseFragment(), NewsContract.View, StoryViewHolder.Listener,
    MainContract.MainView.BackProvider{


    companion object {
        private val TAG = "BETS_FRAGMENT"
        fun newInstance(): NewsFragment {
            val fragment = NewsFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    @JvmField
    @Inject
    var presenter: NewsContract.Presenter? = null

    private lateinit var newsRecycler: RecyclerView
    private lateinit var newsRefreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    private var adapter: HomeAdapter? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        newsRecycler = view.findViewById(R.id.home_bottom_recycler)
        newsRefreshLayout = view.findViewById(R.id.home_bottom_refreshLayout)
        adapter = HomeAdapter()
        adapter?.setStorylistener(this)

        val bottomLinearLayoutManager = LinearLayoutManager(context)
        newsRecycler.layoutManager = bottomLinearLayoutManager
        newsRecycler.adapter = adapter

        // The base listener watches the layout manager and calls onLoadMore near the end of the
        // list. The page and count arguments are ignored, because the interactor keeps its own
        // page counter.
        scrollListener = object : EndlessRecyclerViewScrollListener(bottomLinearLayoutManager) {

            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                presenter?.onNextPageRequested(false)
            }
        }

        newsRecycler.addOnScrollListener(scrollListener as EndlessRecyclerViewScrollListener)
        newsRefreshLayout.setOnRefreshListener {
            presenter?.onNextPageRequested(true)
        }

        // This runs last, so the adapter and listeners already exist when the presenter starts
        // pushing rows.
        presenter?.onInitializeRequested()
    }

    /**
     * The adapter is detached and the presenter cleaned up before super, while the views are still
     * valid.
     */
    override fun onDestroyView() {
        newsRecycler.adapter = null
        newsRecycler.removeAllViews()
        adapter = null

        dialogProvider?.onCleanUpRequested()
        presenter?.onCleanUpRequested()
        presenter = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Stops the refresh spinner that the swipe gesture started.
     */
    override fun dismissRefreshLayout() {
        newsRefreshLayout.isRefreshing = false
    }

    override fun initTopView() {
        TODO("Not yet implemented")
    }

    /**
     * The adapter is cleared first, so rows shown before this call are dropped.
     */
    override fun initBottomView() {
        adapter?.clear()
        var bottomList: MutableList<BaseViewHolderModel<*>> = ArrayList(10)
        adapter!!.addViewHolderModel(HeadingViewHolderModel(HeadingViewHolderModel.Data().setTitle("    Top Stories")))

        adapter?.setViewHolderModels(bottomList)
    }

    /**
     * Appends exactly one story row per call, so rows stay in the order the presenter sends them.
     * post.title may be null, and then the title passed on is null.
     */
    override fun showPost(post: Post, isFavorite: Boolean) {
        adapter?.addViewHolderModel(
            StoryViewHolderModel(
            StoryViewHolderModel.Data().setId(post.id)
                .setStoryLink(post.link)
                .setStoryMediaUrl(post.mediaUrl)
                .setStoryTeam(post.teamName)
                .setStoryTitle(post.title?.rendered)
                .setDate(post.date)
                .setFavorite(isFavorite))
        )
    }

    /**
     * Only the link is forwarded; the id is not used.
     */
    override fun onClickPost(id: CharSequence?, link: CharSequence?) {
        presenter?.onShowPostDetailRequested(link.toString())
    }

    override fun backPressed() {

    }
}
