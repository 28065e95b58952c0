/*
 * Handles help-related clicks for two hosts chosen by id. Id 0 logs an analytics event and opens
 * the help address read from remote config on the account screen. Any other id goes back on the TV
 * provider screen.
 */
package app.auth.ui

import android.view.View
import com.brideria.nesnplayer.ui.main.account.AccountActivity
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderActivity
import androidx.appcompat.app.AppCompatActivity
import config.RemoteConfigHolder

class HelpClickListener(
    val hostRef: AppCompatActivity,
    val id: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val activity = hostRef as AccountActivity
                activity.analytics?.logButtonSelect("help_faq")
                activity.presenter.openWeb(RemoteConfigHolder.getHelpUrl())
            }
            else -> {
                val activity = hostRef as ManageTVProviderActivity
                activity.onBackPressed()
            }
        }
    }
}
