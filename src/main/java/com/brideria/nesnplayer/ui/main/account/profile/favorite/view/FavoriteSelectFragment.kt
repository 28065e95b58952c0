/*
 * Shows the teams of one league as a list headed by the league's title. newInstance stores the
 * league key in the fragment arguments, and onCreate reads it back. onViewCreated then builds a
 * fresh adapter and fills it through buildList. The heading comes first, followed by one row for
 * each team that FavoritesHelper returns for the key.
 */
package com.brideria.nesnplayer.ui.main.account.profile.favorite.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.BaseFragment
import com.brideria.nesnplayer.ui.common.viewholders.favorites.FavoritesHeadingViewHolderModel
import com.brideria.nesnplayer.ui.common.viewholders.favorites.FavoritesViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.favorites.FavoritesViewHolderModel
import com.brideria.nesnplayer.ui.main.account.profile.favorite.FavoritesContract
import com.brideria.nesnplayer.ui.main.account.profile.favorite.adapters.FavoritesAdapter
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.Team
import com.brideria.nesnplayer.utilities.favourites.FavoritesHelper

class FavoriteSelectFragment
    : BaseFragment(), FavoritesContract.View, FavoritesViewHolder.Listener {

    var adapter: FavoritesAdapter? = null
    // Set only from the arguments in onCreate. It stays null when the fragment was built without
    // newInstance, and then buildList adds nothing.
    private var leagueKey: String? = null
    private var teamList: List<Team>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            leagueKey = it.getString(LEAGUE_KEY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_favorite_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.favorites_select_recycler)
        adapter = FavoritesAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Runs after the adapter is assigned, which is what keeps the adapter!! calls in buildList
        // from being null. Each new view gets a new adapter, so rows are not added twice.
        buildList()

    }

    private fun buildList() {
        // A null key or a detached activity leaves the list empty. The key must match a string
        // resource name, because getIdentifier returns 0 otherwise and getString then throws.
        leagueKey?.let { leagueKey ->
            activity?.let { activity ->

                // The league key doubles as the name of the string resource holding its title
                adapter!!.addViewHolderModel(
                        FavoritesHeadingViewHolderModel(
                                FavoritesHeadingViewHolderModel.Data()
                                        .setTitle(
                                                getString(
                                                        activity.resources.getIdentifier(
                                                                leagueKey,
                                                                "string",
                                                                activity.packageName
                                                        )
                                                )!!)
                        )
                )

                // A null or empty result adds no team rows, leaving only the heading. For a league
                // with three teams, the adapter ends with four models.
                teamList = FavoritesHelper.getTeamsForLeague(leagueKey)
                if (teamList != null && !teamList!!.isEmpty()) {
                    teamList!!.forEach {
                        adapter!!.addViewHolderModel(
                                FavoritesViewHolderModel(
                                        FavoritesViewHolderModel.Data()
                                                .setTeam(it)
                                )
                        )
                    }
                }

            }
        }
    }

    // Required by FavoritesViewHolder.Listener; does nothing here.
    override fun isPressed() {
    }

    companion object {

        private const val LEAGUE_KEY = "LEAGUE_KEY"
        @JvmStatic
        val TAG = FavoriteSelectFragment::class.java.simpleName

        /**
         * Putting the key in the arguments bundle lets it survive when the system recreates the
         * fragment, since onCreate reads it from there again.
         */
        fun newInstance(leagueKey: String): FavoriteSelectFragment {
            val fragment = FavoriteSelectFragment()
            val args = Bundle()
            args.putString(LEAGUE_KEY, leagueKey)
            fragment.arguments = args
            return fragment
        }
    }
}
