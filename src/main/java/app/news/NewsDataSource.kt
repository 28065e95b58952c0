package app.news

import app.ui.Refreshable
import com.brideria.nesnplayer.services.api.wordpress.model.Post
import cp.r_2

/**
 * Supplies paged news posts and the user's favorite leagues and teams.
 */
interface NewsDataSource : Refreshable{
    fun fetchPosts(): r_2<List<Post>>
    fun getTeamsByLeague(): op.e_2<Map<String, String>>
    fun getFavoriteIds(): List<String>
    fun resetPage()
}
