/*
 * Routes a click by mode: 0 invokes the target as a view function, 1 opens notifications through
 * AccountActivity's presenter, and any other value calls FavoritesActivity.onSaveClicked. The
 * target must match its mode, or the cast throws ClassCastException.
 */
package app.category

import android.view.View
import com.brideria.nesnplayer.ui.main.account.AccountActivity
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity

class NavClickListener(
    val target: Any,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> (target as (View) -> Unit).invoke(view)
            1 -> (target as AccountActivity).presenter.openNotifications()
            else -> (target as FavoritesActivity).onSaveClicked()
        }
    }
}
