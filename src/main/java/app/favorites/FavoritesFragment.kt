/*
 * Lists the user's favorite teams as a "Teams" heading, one row per team from p0_2.f(), and a
 * final add row. The fragment registers itself as both add and star listener on its TabsAdapter.
 * It forwards add taps and star toggles to an optional presenter; while presenter is null, both
 * callbacks do nothing.
 */
package app.favorites

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.p0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AccountSession
import app.favorites2.FavoritesAddItem
import app.favorites2.FavoritesAddViewHolder
import app.favorites2.FavoritesHeadingItem
import app.favorites2.FavoritesItem
import app.favorites2.FavoritesItemViewHolder
import app.tabs.TabsAdapter
import app.ui.BaseFragment
import com.google.android.gms.internal.ads.gn_2
import com.brideria.nesnplayer.R
import ui.favorites.FavoritesPresenterContract

class FavoritesFragment : BaseFragment(), FavoritesAddViewHolder.AddListener, FavoritesItemViewHolder.StarToggleListener {

    var adapter: TabsAdapter? = null
    var presenter: FavoritesPresenterContract? = null

    override fun onStarToggled() {
        // Reads the profile id through gn_2.n.j from a new AccountSession's preferences on every
        // toggle; requireActivity throws if the fragment is detached.
        presenter?.purgeWatchCache(gn_2.n.j(AccountSession(requireActivity()).preferences).profileId)
    }

    override fun onAddClick() {
        presenter?.onFavoritesPickerRequested()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_favorites, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        val recyclerView = view.findViewById<RecyclerView>(R.id.favorites_recycler)

        // Both listeners are set before any item is added, so every row the adapter binds can
        // reach this fragment.
        adapter = TabsAdapter().also { it.addListener = this }.also {
            it.starToggleListener = this
        }.also { adapter ->
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter

            val headingData = FavoritesHeadingItem.HeadingData()
            headingData.text = getString(R.string.teams)
            adapter.addItem(FavoritesHeadingItem(headingData))

            // onViewCreated runs again whenever the view is recreated, so the list is rebuilt from
            // scratch in a new adapter each time.
            val teams = p0_2.f()
            Log.d("mytag", "getting favorites here initially and after backpress")

            if (teams.isNotEmpty()) {
                teams.forEach { team ->
                    val teamData = FavoritesItem.ItemData()
                    teamData.team = team
                    adapter.addItem(FavoritesItem(teamData))
                }
            }
            // Appended even when there are no favorites, so an empty list shows only the heading
            // and the add row.
            adapter.addItem(FavoritesAddItem())
        }
    }
}
