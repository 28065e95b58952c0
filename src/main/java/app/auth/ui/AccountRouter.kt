/*
 * Turns navigation calls into Activity launches from the held AccountActivity. Each forward screen
 * slides in from the right, and goBack plays the reverse animation. activity must be set before
 * any call and is cleared by refresh.
 */
package app.auth.ui

import android.content.Intent
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.debug.DebugActivity
import com.brideria.nesnplayer.ui.main.account.AccountActivity
import com.brideria.nesnplayer.ui.main.account.bets.BetsEnabledActivity
import com.brideria.nesnplayer.ui.main.account.profile.FavoritesActivity
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountActivity
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderActivity
import com.brideria.nesnplayer.ui.main.notification.NotificationActivity
import com.brideria.nesnplayer.ui.main.web.WebActivity

/**
 * The router handles navigation related events from the [AccountPresenter]
 */
class AccountRouter : AccountNavigator {

    /**
     * Context for every Intent and the Activity that starts it; each open call builds its Intent
     * from this, so it should be non-null when called.
     */
    var activity: AccountActivity? = null

    override fun refresh() {
        activity = null
    }

    override fun openTvProvider() {
        val intent = Intent(activity, ManageTVProviderActivity::class.java)
        activity?.startActivity(intent)
        // overridePendingTransition right after startActivity applies the right-to-left slide to
        // this launch.
        activity?.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun openNotifications() {
        val intent = Intent(activity, NotificationActivity::class.java)
        // The boolean extra "account" is set only here and in openWeb.
        intent.putExtra("account", true)
        activity?.startActivity(intent)
        activity?.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun openBets() {
        val intent = Intent(activity, BetsEnabledActivity::class.java)
        activity?.startActivity(intent)
        activity?.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun openFavorites() {
        val intent = Intent(activity, FavoritesActivity::class.java)
        // Passes the current activity's intent data URI on to FavoritesActivity; it is null when
        // the activity or its intent has none.
        intent.data = activity?.intent?.data
        activity?.startActivity(intent)
        activity?.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun openWeb(url: String?) {
        val intent = Intent(activity, WebActivity::class.java)
        // url may be null; it is put as the "url" extra unchanged.
        intent.putExtra("url", url)
        intent.putExtra("account", true)
        activity?.startActivity(intent)
        activity?.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun openManageAccount() {
        val intent = Intent(activity, ManageAccountActivity::class.java)
        activity?.startActivity(intent)
        activity?.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun openDebug() {
        val intent = Intent(activity, DebugActivity::class.java)
        activity?.startActivity(intent)
        activity?.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun goBack() {
        // Animation is the reverse of the open calls, entering from the left and exiting to the
        // right, to match a back step.
        activity?.onBackPressed()
        activity?.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

}
