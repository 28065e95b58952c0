/*
 * View contract for the news feed: show posts, reset to the header, stop refreshing.
 */
package app.news

import app.ui.LoadingView
import com.brideria.nesnplayer.services.api.wordpress.model.Post

interface NewsView : LoadingView {
    fun showPost(post: Post,isFavorite:Boolean)
    fun showTopStories()
    fun hideRefreshing()
}
