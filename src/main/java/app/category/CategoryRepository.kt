/*
 * Supplies category videos and shows by wrapping two network clients. Both video loads build a tag
 * search query and pass it to findVideos with the account id and policy key from
 * RemoteConfigHolder, sorted by "-published_at". If either config value is absent, an empty string
 * is passed in its place. Shows come straight from the WordPress client.
 */
package app.category

import app.network.VideoApi
import com.brideria.nesnplayer.services.api.wordpress.WordPressApi
import config.RemoteConfigHolder
import io.reactivex.Single
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideos
import com.brideria.nesnplayer.services.api.wordpress.model.Show

class CategoryRepository : ContentRepository {

    /**
     * Both clients are lateinit, so they must be assigned before the first load call, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var videoApi: VideoApi
    lateinit var wordPressApi: WordPressApi

    override fun loadCategoryVideos(offset: Int, limit: Int, category: String, sortBy: String): Single<BrightcoveVideos> {
        // The category is wrapped in quotes inside a tags filter; for example, category nba gives
        // the query tags:"nba".
        val query = "tags:\"$category\""
        
        return videoApi.findVideos(RemoteConfigHolder.remoteApi?.brightCove?.accountId ?: "", RemoteConfigHolder.remoteApi?.brightCove?.policyKey ?: "", query, "-published_at", 1, 0)
    }

    /**
     * Sends exactly the same request as loadCategoryVideos, so both methods return the same result
     * for the same category.
     */
    override fun loadLatestVideos(limit: Int, category: String): Single<BrightcoveVideos> {
        val query = "tags:\"$category\""
        
        return videoApi.findVideos(RemoteConfigHolder.remoteApi?.brightCove?.accountId ?: "", RemoteConfigHolder.remoteApi?.brightCove?.policyKey ?: "", query, "-published_at", 1, 0)
    }

    override fun loadShows(): Single<List<Show>> {
        // Requests shows of type nesn_show with a count of 50 in a single call.
        return wordPressApi.fetchShows("nesn_show", 50)
    }

    /**
     * Refreshable is satisfied here with an empty body, so refresh has no effect on this
     * repository.
     */
    override fun refresh() {
    }
}
