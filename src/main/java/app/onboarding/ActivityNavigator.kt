/*
 * Carries out LoginActions by starting screens from the AuthenticationActivity in activity, which
 * must be assigned first. showLoading and hideLoading use !! and throw when it is null, while
 * showMessage then does nothing.
 */
package app.onboarding

import android.content.Intent
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.authentication.AuthenticationActivity
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity
import com.brideria.nesnplayer.ui.main.web.WebActivity

class ActivityNavigator : LoginActions {

    var activity: AuthenticationActivity? = null

    override fun showLoading() {
        val mainActivityIntent = Intent(activity, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from MainActivity cannot return
        // to the authentication screens.
        mainActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity!!.startActivity(mainActivityIntent)
        activity!!.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        activity!!.finish()
    }

    override fun hideLoading() {
        val setupActivityIntent = Intent(activity, FavoritesActivity::class.java)

        // The true FLAG_INITIAL_SETUP extra opens FavoritesActivity in its initial setup mode.
        setupActivityIntent.putExtra("FLAG_INITIAL_SETUP", true)
        activity!!.startActivity(setupActivityIntent)
        // Passing 0, 0 turns off the transition animation.
        activity!!.overridePendingTransition(0, 0)
    }

    override fun showMessage(url: String) {
        val intent = Intent(activity, WebActivity::class.java)

        intent.putExtra("url", url)
        activity?.startActivity(intent)
        activity?.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

}
