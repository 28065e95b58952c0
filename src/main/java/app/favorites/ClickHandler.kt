/*
 * Click listener whose action is chosen by case: 0 toggles one fixed MLB team favorite and
 * refreshes the pick fragment, and any other value sends a back press to the notification screen.
 */
package app.favorites

import android.view.View
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoritePickFragment
import com.brideria.nesnplayer.utilities.favourites.FavoritesHelper
import com.brideria.nesnplayer.ui.main.notification.NotificationActivity

class ClickHandler(val context: Any, val case: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (case) {
            // The cast throws ClassCastException if context is not a FavoritePickFragment.
            0 -> (context as FavoritePickFragment).let {
                FavoritesHelper.toggleTeamFavoriteByLeague("mlb", "boston_red_sox")
                it.refreshTeamsAndLeagues()
            }
            else -> {
                // Ensure `context` is definitely NotificationActivity
                // when `case` is not 0, otherwise this will crash.
                (context as NotificationActivity).onBackPressed()
            }
        }
    }
}
