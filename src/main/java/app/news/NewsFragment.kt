/*
 * Shows the news feed as a list of story cards under a Top Stories header and forwards user
 * actions to the presenter. The presenter must be assigned before onViewCreated, which starts
 * loading; onDestroyView stops playback and drops the presenter and adapter. Scrolling near the
 * end loads the next page with refresh(false), while pull-to-refresh calls refresh(true) to start
 * over. A story tap opens the link with UTM tracking parameters and records the read with Braze.
 */
package app.news

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics2.BrazeTracker
import app.stories.StoryItem
import app.stories.StoryViewHolder
import app.ui.BaseFragment
import application.AppInjector
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.wordpress.model.Post
import com.brideria.nesnplayer.ui.main.MainNavigator
import header.HeaderItem
import recycler.EndlessScrollListener

class NewsFragment : BaseFragment(), NewsView, StoryViewHolder.StoryClickCallback,
    MainNavigator.BackHandler {
    lateinit var newsRefreshLayout: SwipeRefreshLayout
    var presenter: NewsPresenter? = null

    /**
     * The list adapter, created in onViewCreated and cleared in onDestroyView; calls made after
     * that are skipped by the null checks.
     */
    var newsAdapter: AppInjector? = null

    lateinit var newsRecycler: RecyclerView
    lateinit var brazeProvider: BrazeTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    /**
     * Unhooks the adapter before releasing the loader and the presenter, so the recycler keeps no
     * reference to the dropped adapter. In NewsPresenterImpl, onPlaybackStop also clears its view
     * and data source references.
     */
    override fun onDestroyView() {
        newsRecycler.adapter = null
        newsRecycler.removeAllViews()
        newsAdapter = null
        loadingHelper?.release()
        presenter?.onPlaybackStop()
        presenter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        newsRecycler = view.findViewById(R.id.home_bottom_recycler)
        newsRefreshLayout = view.findViewById(R.id.refresh_layout)

        // The fragment registers itself for story taps, which arrive in onStoryClick.
        newsAdapter = AppInjector().apply { storyClickCallback = this@NewsFragment }
        val layoutManager = LinearLayoutManager(context)
        newsRecycler.layoutManager = layoutManager
        newsRecycler.adapter = newsAdapter
        val scrollListener = NewsScrollListener(layoutManager, this)
        newsRecycler.addOnScrollListener(scrollListener)
        newsRefreshLayout.setOnRefreshListener(NewsRefreshListener(this))
        // Starts the first load; if the presenter has not been set by now, nothing loads until a
        // scroll or pull-to-refresh.
        presenter?.onPlaybackStart()
    }

    /**
     * Appends one card per post: the post's date fills the source line and a bullet marks posts
     * from favorite teams or leagues.
     */
    override fun showPost(post: Post, isFavorite: Boolean) {
        newsAdapter?.addItem(StoryItem(
            with(StoryItem.StoryData()) {
                id = post.id
                storyUrl = post.link
                imageUrl = post.mediaUrl
                category = post.teamName
                title = post.title?.text
                source = post.date
                showBullet = isFavorite
                this
            }
        ))
    }

    /**
     * Clears all cards and puts back only the header, so posts shown afterwards start a fresh
     * list.
     */
    override fun showTopStories() {
        newsAdapter?.clearItems()
        newsAdapter!!.addItem(
            HeaderItem(
                HeaderItem.HeaderData().apply {
                    title = "    Top Stories"
                    tag = "news"
                }
            )
        )
    }

    /**
     * Empty, so a back press does nothing while this fragment handles it.
     */
    override fun onBackPressed() {
    }

    override fun hideRefreshing() {
        newsRefreshLayout.isRefreshing = false
    }

    /**
     * A story link with no query comes out with utm_source=exampleapp, utm_medium=news_tab and
     * utm_campaign=app_top_story appended; a null url parses the text "null".
     */
    override fun onStoryClick(id: String?, url: String?) {
        val uri = Uri.parse(url.toString())
            .buildUpon()
            .appendQueryParameter(
                UTM_SOURCE, "exampleapp"
            )
            .appendQueryParameter(
                UTM_MEDIUM,
                "news_tab"
            )
            .appendQueryParameter(
                UTM_CAMPAIGN, "app_top_story"
            )
            .build()
        presenter?.openUrl(uri.toString())
        //braze stuff
        brazeProvider.setCustomAttributeIfChanged("content_read", "a$id")
        val appboy = brazeProvider.braze
        // g is called with the same arguments only when c on the current Braze user returns false;
        // with no current user both are skipped.
        if ((appboy.currentUser?.c(
                1,
                "news feed view count"
            )) == false
        ) {
            appboy.currentUser?.g(
                1,
                "news feed view count"
            )
        }
    }

    /**
     * Asks the presenter for the next page without resetting, so new posts are appended below the
     * current ones.
     */
    class NewsScrollListener(
        layoutManager: LinearLayoutManager,
        private val fragment: NewsFragment
    ) : EndlessScrollListener(layoutManager) {
        override fun onLoadMore(view: RecyclerView) {
            this@NewsScrollListener.fragment.presenter?.refresh(false)
        }
    }

    companion object {
        private const val UTM_SOURCE = "utm_source"
        private const val UTM_MEDIUM = "utm_medium"
        private const val UTM_CAMPAIGN = "utm_campaign"
    }
}
