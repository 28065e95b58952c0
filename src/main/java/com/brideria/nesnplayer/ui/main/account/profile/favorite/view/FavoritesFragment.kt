/*
 * Lists the user's favorite teams under a heading, with an add row at the end, and hands the two
 * user actions to an injected presenter. onViewCreated creates the adapter, registers this
 * fragment as both row listeners, and fills the list once through initFavorites. Pressing the add
 * row goes to presenter.onAddFavoriteSelected. Pressing a team row asks the presenter to purge the
 * watch cache for the profile id read from ElriFenHelper.
 */
package com.brideria.nesnplayer.ui.main.account.profile.favorite.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.common.BaseFragment
import com.brideria.nesnplayer.ui.common.viewholders.favorites.FavoritesAddViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.favorites.FavoritesAddViewHolderModel
import com.brideria.nesnplayer.ui.common.viewholders.favorites.FavoritesHeadingViewHolderModel
import com.brideria.nesnplayer.ui.common.viewholders.favorites.FavoritesViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.favorites.FavoritesViewHolderModel
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity
import com.brideria.nesnplayer.ui.main.account.profile.favorite.FavoritesContract
import com.brideria.nesnplayer.ui.main.account.profile.favorite.adapters.FavoritesAdapter
import com.brideria.nesnplayer.utilities.ElriFenHelper
import com.brideria.nesnplayer.utilities.favourites.FavoritesHelper
import javax.inject.Inject

class FavoritesFragment
    : BaseFragment(), FavoritesContract.View, FavoritesAddViewHolder.Listener, FavoritesViewHolder.Listener {

    // Both fields are lateinit, so reading either one before injection has happened throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var favoritesActivity: FavoritesActivity
    @Inject
    lateinit var presenter: FavoritesContract.Presenter

    var adapter: FavoritesAdapter? = null
    private var firstPressed: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_favorites, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.favorites_recycler)
        adapter = FavoritesAdapter()
        // Registers this fragment so that presses on the add row and on team rows come back to
        // onAddSelected and isPressed.
        adapter?.setFavoritesAddViewHolderListener(this)
        adapter?.setFavoritesViewHolderListener(this)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // onViewCreated runs again whenever the view is recreated, for example when returning from
        // the back stack. Each time it starts from a new adapter, so the list is rebuilt from
        // FavoritesHelper rather than appended to.
        initFavorites()

    }

    private fun initFavorites() {
        adapter?.addViewHolderModel(
                FavoritesHeadingViewHolderModel(
                        FavoritesHeadingViewHolderModel.Data()
                                .setTitle(getString(R.string.teams))
                )
        )

        // May be null; a null or empty result still yields the heading and the add row. Two
        // favorites give four models: the heading, two team rows and the add row.
        val teams = FavoritesHelper.allFavorites
        Log.d("mytag", "getting favorites here initially and after backpress")
        if (teams != null && !teams.isEmpty()) {
            teams.forEach {
                adapter?.addViewHolderModel(
                        FavoritesViewHolderModel(
                                FavoritesViewHolderModel.Data()
                                        .setTeam(it)
                        )
                )
            }
        }
        // Added after the loop so the add row is always last.
        adapter?.addViewHolderModel(FavoritesAddViewHolderModel())
    }

    override fun onAddSelected() {
        presenter?.onAddFavoriteSelected()
    }

    override fun isPressed() {
        // A row press passes the profile id read from ElriFenHelper for the current activity;
        // requireActivity throws if the fragment is not attached.
        presenter?.watchCachePurge(ElriFenHelper(requireActivity()).elrifenProfileId)
    }

    companion object {

        @JvmStatic
        val TAG = FavoritesFragment::class.java.simpleName

        /**
         * Attaches an empty arguments bundle; nothing in this fragment reads it.
         */
        fun newInstance(): FavoritesFragment {
            val fragment = FavoritesFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
