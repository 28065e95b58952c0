/*
 * Sends one click to one of three targets chosen by kind: 0 passes the target and view to
 * InAppMessageModalView.d, 1 calls onBackPressed on the MvpdPickerActivity, and any other value
 * reports a league to the FavoritePickFragment's tracker. The target must be of the type its kind
 * expects, or the cast throws.
 */
package app.clicks

import android.view.View
import app.favorites.FavoritePickFragment
import com.braze.ui.inappmessage.views.InAppMessageModalView
import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity

class ClickRouter(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when {
            kind == 0 -> InAppMessageModalView.d(target as InAppMessageModalView, view)
            this.kind == 1 -> {
                val activity = this.target as MvpdPickerActivity
                val defaultResult = MvpdPickerActivity.DEFAULT_RESULT
                activity.onBackPressed()
            }
            else -> {
                val fragment = this.target as FavoritePickFragment
                val defaultFlag = FavoritePickFragment.DEFAULT_FLAG
                // A null analyticsTracker makes the click do nothing.
                fragment.analyticsTracker?.onLeagueSelected("premier_league")
            }
        }
    }
}
