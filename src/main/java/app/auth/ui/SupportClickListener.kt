/*
 * Opens contact or help pages for two hosts chosen by id. Id 0 opens the contact address from
 * remote config on the account screen. Any other id logs an upgrade contact event on the
 * subscription screen and starts WebActivity with the help address, flagged as an account page,
 * sliding in from the right.
 */
package app.auth.ui

import android.content.Intent
import android.view.View
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.account.AccountActivity
import com.brideria.nesnplayer.ui.main.dtc.DTCSubscriptionActivity
import com.brideria.nesnplayer.ui.main.web.WebActivity
import androidx.appcompat.app.AppCompatActivity
import config.RemoteConfigHolder

class SupportClickListener(
    val hostRef: AppCompatActivity,
    val id: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val activity = hostRef as AccountActivity
                activity.presenter.openWeb(RemoteConfigHolder.getContactUrl())
            }
            else -> {
                val activity = hostRef as DTCSubscriptionActivity
                activity.analytics?.logButtonSelect("upgrade_contact_us")
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtra("url", RemoteConfigHolder.getHelpUrl())
                intent.putExtra("account", true)
                activity.startActivity(intent)
                // overridePendingTransition comes right after startActivity so that the slide
                // animation applies to that transition.
                @Suppress("DEPRECATION")
                activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
            }
        }
    }
}
