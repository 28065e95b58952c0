/*
 * Handles navigation for the favorites flow by acting on an injected FavoritesActivity: it swaps
 * the pick and select fragments into the favorites container, goes back, finishes with exit
 * animations, or switches to MainActivity. Each navigation method goes through the
 * favoritesActivity field, which injection fills and cleanUp clears, so cleanUp must come last.
 * After cleanUp, goToMain and exit throw because they use !!, while the other methods do nothing.
 * exit saves favorite teams, team names, leagues and league names through FavoritesHelper before
 * it calls onBoard and finishes the activity.
 */
package com.brideria.nesnplayer.ui.main.account.profile.favorite

import android.content.Intent
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoritePickFragment
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoriteSelectFragment
import com.brideria.nesnplayer.utilities.favourites.FavoritesHelper
import javax.inject.Inject

class FavoritesRouter @Inject constructor() : FavoritesContract.Router {

    @Inject
    @JvmField
    var favoritesActivity: FavoritesActivity? = null

    override fun cleanUp() {
        favoritesActivity = null
    }

    override fun goToMain() {
        val intent = Intent(favoritesActivity!!, MainActivity::class.java)
        favoritesActivity!!.startActivity(intent)
        favoritesActivity!!.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        // finish removes FavoritesActivity from the task, so going back from MainActivity does not
        // return to it.
        favoritesActivity!!.finish()
    }

    override fun goToBackPage() {
        favoritesActivity?.let {
            favoritesActivity!!.onBackPressed()
        }
    }

    override fun skip() {
        favoritesActivity?.let {
            favoritesActivity!!.finish()
            // Called after finish, this sets the closing animation: no enter animation (0) and
            // exit_to_right for the screen that leaves.
            favoritesActivity!!.overridePendingTransition(0, R.anim.exit_to_right)
        }
    }

    override fun exit() {
        // These four saves run before the null check below, so a cleared activity makes exit throw
        // here.
        FavoritesHelper.saveFavoriteTeams(favoritesActivity!!)
        FavoritesHelper.saveFavoriteTeamNames(favoritesActivity!!)
        FavoritesHelper.saveFavoriteLeagues(favoritesActivity!!)
        FavoritesHelper.saveFavoriteLeagueNames(favoritesActivity!!)

        favoritesActivity?.let {
            favoritesActivity!!.onBoard()
            favoritesActivity!!.finish()
            favoritesActivity!!.overridePendingTransition(0, R.anim.exit_to_right)
        }
    }

    override fun goToPickFavorites() {
        favoritesActivity?.let {
            // addToBackStack(null) lets goToBackPage's onBackPressed pop back to the previous
            // fragment instead of closing the activity.
            it.supportFragmentManager.beginTransaction()
                .replace(R.id.favorites_container, FavoritePickFragment.newInstance(false))
                .addToBackStack(null)
                .commit()
            favoritesActivity!!.updateTitleOnTransition()
        }
    }

    override fun goToSelectFavorites(leagueKey: String) {
        favoritesActivity?.let {
            it.supportFragmentManager.beginTransaction()
                .replace(R.id.favorites_container, FavoriteSelectFragment.newInstance(leagueKey))
                .addToBackStack(null)
                .commit()
            favoritesActivity!!.updateTitleOnTransition()
        }
    }
}
