/*
 * Handles toolbar clicks by mode. Mode 0 sends a back press to a CategoryActivity. Any other mode
 * toggles a favourite on a FavoritePickFragment, and the target must be of that type or the cast
 * fails.
 */
package app.category

import android.view.View
import com.brideria.nesnplayer.utilities.favourites.FavoritesHelper
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoritePickFragment
import com.brideria.nesnplayer.ui.category.CategoryActivity

class ToolbarClickListener(
    val target: Any,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> (target as CategoryActivity).onBackPressed()
            else -> {
                val fragment = target as FavoritePickFragment
                FavoritesHelper.toggleTeamFavoriteByLeague("premier_league", "liverpool_fc")
                // Refreshes the fragment right after the toggle so its team and league views show
                // the new favourite state.
                fragment.refreshTeamsAndLeagues()
            }
        }
    }
}
