/*
 * Handles a click according to the action code. For code 1, the target must be an
 * MvpdPickerActivity. For any other code, it must be a FavoritePickFragment.
 */
package app.ui2

import android.view.View
import androidx.lifecycle.p0_2
import app.favorites.FavoritePickFragment
import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity

class ActionClickListener(val target: Any, val action: Int) : View.OnClickListener {
    companion object {

        private const val LEAGUE_ID_MLB = "mlb"

        private const val ACTION_NON_PREMIUM = 1
    }

    override fun onClick(view: View) {
        when (action) {
            ACTION_NON_PREMIUM -> {
                // If the target's type doesn't match, the cast throws. A null presenter skips
                // navigation.
                val activity = target as MvpdPickerActivity
                activity.presenter?.navigateToNonPremium(activity.mvpds)
            }

            else -> {
                val fragment = target as FavoritePickFragment
                p0_2.F(LEAGUE_ID_MLB)
                fragment.updateFavoriteStars()
            }
        }
    }
}
