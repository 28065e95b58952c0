package com.brideria.nesnplayer.ui.main.account.profile

import android.os.Looper
import android.view.View
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoriteSelectFragment
import com.brideria.nesnplayer.utilities.favourites.FavoritesHelper
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/**
 * The favourites job through the graph: the screen opens on the pick page, a team tapped there is
 * a favourite, and a league opens its team list.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesJobTest {

    @After
    fun forget() = FavoritesHelper.clearAllLeagues()

    @Test
    fun aTeamPickedIsAFavouriteAndItsLeagueListsItsTeams() {
        BackendServer.start()
        // The main screen loads the leagues and teams at its start (init.ServiceInitializer), in the background.
        FavoritesHelper.initialize(RuntimeEnvironment.getApplication())
        repeat(250) { if (FavoritesHelper.getLeagueList().isNullOrEmpty()) Thread.sleep(20).also { shadowOf(Looper.getMainLooper()).idle() } }
        val activity = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.favorites_red_sox_layout).performClick()
        assertTrue(FavoritesHelper.isTeamFavoriteByLeague("mlb", "boston_red_sox"))

        activity.findViewById<View>(R.id.favorites_mlb_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentById(R.id.favorites_container)
        assertTrue(page is FavoriteSelectFragment && (page as FavoriteSelectFragment).adapter!!.itemCount > 1)
    }

    @Test
    fun skipOnThePickPageOfTheAccountSettingsClosesTheScreen() {
        BackendServer.start()
        val activity = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.favorites_skip_btn).performClick()
        assertTrue(activity.isFinishing)
    }
}
