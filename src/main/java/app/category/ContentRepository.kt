/*
 * Repository contract for a category screen: paged and latest videos for a category, plus the
 * shows list, each as a single RxJava result, and refreshable.
 */
package app.category

import io.reactivex.Single
import app.ui.Refreshable
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos
import com.brideria.nesnplayer.services.api.wordpress.model.Show

interface ContentRepository : Refreshable {
    fun loadCategoryVideos(offset: Int, limit: Int, category: String, sortBy: String): Single<BrightcoveVideos>
    fun loadLatestVideos(limit: Int, category: String): Single<BrightcoveVideos>
    fun loadShows(): Single<List<Show>>
}
