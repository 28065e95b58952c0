/*
 * Serves news posts page by page and reads the user's favorite leagues and teams. Before each
 * read, every method makes the same q then l calls on p0_2 with the activity's contexts; when
 * activity is null both calls are skipped and the read still runs. fetchPosts advances a page
 * counter that resetPage rewinds, so a pull-to-refresh caller must reset before fetching to start
 * again from the first page. getTeamsByLeague and getFavoriteIds do their work when called, not on
 * subscription.
 */
package app.news

import account.AccountSession
import api.wordpress.WordPressApi
import androidx.lifecycle.p0_2
import com.google.android.gms.internal.ads.gn_2
import com.brideria.nesnplayer.services.api.wordpress.model.Post
import com.brideria.nesnplayer.ui.main.MainActivity
import config.RemoteConfigHolder
import io.reactivex.Single
import java.util.LinkedHashMap

class NewsDataSourceImpl : NewsDataSource {
    lateinit var wordPressApi: WordPressApi
    /**
     * Number of the last page requested; 0 means nothing has been fetched since construction or
     * the last resetPage.
     */
    var page = 0
    var activity: MainActivity? = null
    /**
     * Does nothing, so the page counter survives a refresh call.
     */
    override fun refresh() {
    }

    override fun fetchPosts(): Single<List<Post>> {
        // Incremented before the request, so the first fetch after resetPage asks for page 1, the
        // next for page 2.
        page++
        activity?.localizedContext?.run { p0_2.q(this) }
        activity?.run {
            p0_2.l(this)
        }
        // Favorite ids become the comma-joined filter below, e.g. ["12", "40"] is sent as "12,40";
        // an empty list sends null.
        val favoriteLeagueAndTeamNames = p0_2.g()
        // Null when activity is null; a single space when the profile has no tv_provider_mvpd_id
        // value or it is empty.
        val primaryProvider: String? =
            activity?.run {
                gn_2.n.j(AccountSession(this).context).getProfileValue("tv_provider_mvpd_id")
                    ?.takeIf { it.isNotEmpty() } ?: " "
            }
        // The endpoint path comes from remote config and falls back to an empty string when any
        // part of that config is missing; 20 is passed alongside the page number.
        return wordPressApi.fetchPosts(
            RemoteConfigHolder.remoteApi?.wordpress?.posts ?: "",
            page,
            LOAD_MORE_THRESHOLD,
            if (favoriteLeagueAndTeamNames.isEmpty()) null else favoriteLeagueAndTeamNames.joinToString(
                ","
            ),
            primaryProvider,
            "embed"
        )
    }

    override fun getTeamsByLeague(): Single<Map<String, String>> {
        activity?.localizedContext?.run { p0_2.q(this) }
        activity?.run {
            p0_2.l(this)
        }
        val favorites = p0_2.i()
        // Leagues and teams share one insertion-ordered map keyed by name, so a repeated name
        // keeps its first position but takes the id seen last. Entries with null or empty names
        // are skipped.
        val favoritesMap = LinkedHashMap<String, String>()
        favorites.forEach { league ->
            if (!league.name.isNullOrEmpty()) {
                favoritesMap[league.name.toString()] = league.id.toString()
            }
            league.teams.forEach { team ->
                if (!team.name.isNullOrEmpty()) {
                    favoritesMap[team.name.toString()] = team.id.toString()
                }
            }
        }
        // The map is already built here; the Single only wraps the finished result.
        return Single.just(favoritesMap)
    }

    override fun getFavoriteIds(): List<String> {
        activity?.localizedContext?.run { p0_2.q(this) }
        activity?.run {
            p0_2.l(this)
        }
        return p0_2.g()
    }

    override fun resetPage() {
        page = 0
    }

    companion object {
        /**
         * Passed with every posts request alongside the page number.
         */
        private const val LOAD_MORE_THRESHOLD = 20
    }
}
