/*
 * A click listener whose action depends on tabIndex. Index 0 logs account analytics and opens the
 * account tab through MainActivity, 1 skips a favourite pick, and 2 refreshes picks. Any other
 * value opens the game bound to a score view holder. target is cast to the type expected for its
 * index, so a mismatched pair throws ClassCastException on click.
 */
package ui.main.routing

import android.view.View
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.account.profile.favorite.view.FavoritePickFragment
import picks.PicksFragment
import ui.scores.holders.GameViewHolder

// tabIndex selects which kind of target this listener dispatches the click to.
class TabClickListener(private val target: Any, private val tabIndex: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (tabIndex) {
            0 -> {
                val activity = target as MainActivity
                // Both analytics events are logged before the account tab is opened.
                activity.analyticsProvider.logButtonSelect("account_tab")
                activity.analyticsProvider.logScreenView("accounts_screenload")
                activity.presenter.openAccountTab()
            }
            1 -> {
                val fragment = target as FavoritePickFragment
                // presenter is nullable, so with no presenter the click does nothing.
                fragment.presenter?.onSkipSelected()
            }
            2 -> {
                val fragment = target as PicksFragment
                fragment.presenter?.refresh()
            }
            else -> {
                val viewHolder = target as GameViewHolder
                // Does nothing when the view holder has no game bound.
                viewHolder.game?.let { viewHolder.listener.onGameClick(it) }
            }
        }
    }
}
