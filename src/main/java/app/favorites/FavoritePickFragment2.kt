/*
 * Shows one league's teams as a heading followed by team rows. onCreate reads the league key from
 * the "LEAGUE_KEY" argument. onViewCreated then builds a TabsAdapter, adds a heading titled with
 * the string resource named after that key, and adds one FavoritesItem per team returned by
 * p0_2.p(key).
 */
package app.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.p0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.favorites2.FavoritesHeadingItem
import app.favorites2.FavoritesItem
import app.favorites2.FavoritesItemViewHolder
import app.tabs.TabsAdapter
import app.ui.BaseFragment
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.Team

class FavoritePickFragment2 : BaseFragment(), FavoritesItemViewHolder.StarToggleListener {

    var adapter: TabsAdapter? = null
    var leagueKey: String? = null
    var teams: List<Team>? = null

    /**
     * Left empty, so a star toggle here starts no refresh or cache purge.
     */
    override fun onStarToggled() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            leagueKey = it.getString("LEAGUE_KEY")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_favorite_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        val recyclerView = view.findViewById<RecyclerView>(R.id.favorites_select_recycler)

        adapter = TabsAdapter().also { adapter ->
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        }

        // Without a league key or an attached activity, nothing is added and the list stays empty.
        leagueKey?.let { key ->
            activity?.let { activity ->
                val headingData = FavoritesHeadingItem.HeadingData()
                // Looks up a string resource whose name equals the key, so "nba" needs a string
                // named nba; if there is none, getIdentifier returns 0 and getString throws.
                headingData.title = getString(activity.resources.getIdentifier(key, "string", activity.packageName))
                adapter!!.addItem(FavoritesHeadingItem(headingData))
                // The result is also kept in the teams field; a null or empty list adds no rows,
                // which leaves only the heading.
                teams = p0_2.p(key)

                if (teams?.isNotEmpty() == true) {
                    teams.orEmpty().forEach { team ->
                        val teamData = FavoritesItem.TeamData()
                        teamData.team = team
                        adapter!!.addItem(FavoritesItem(teamData))
                    }
                }
            }
        }
    }
}
