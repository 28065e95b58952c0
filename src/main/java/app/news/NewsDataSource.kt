/*
 * Contract for the news feed's data: posts as a Single, favorite league and team names mapped to
 * ids, favorite ids as a plain list, and a page reset.
 */
package app.news

import app.ui.Refreshable
import com.brideria.nesnplayer.services.api.wordpress.model.Post
import io.reactivex.Single

interface NewsDataSource : Refreshable{
    fun fetchPosts(): Single<List<Post>>
    fun getTeamsByLeague(): Single<Map<String, String>>
    fun getFavoriteIds(): List<String>
    fun resetPage()
}
