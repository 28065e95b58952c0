package app.auth.ui

import android.view.View
import com.brideria.nesnplayer.ui.main.account.AccountActivity
import com.brideria.nesnplayer.ui.main.account.tvprovider.ManageTVProviderActivity
import androidx.appcompat.app.AppCompatActivity
import config.RemoteConfigHolder

/**
 * id 0 expects an AccountActivity; any other id expects a ManageTVProviderActivity.
 */
class HelpClickListener(
    val hostRef: AppCompatActivity,
    val id: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val a = hostRef as AccountActivity
                val k = a.analytics
                k?.logButtonSelect("help_faq")
                val p = a.presenter
                p.openWeb(RemoteConfigHolder.getHelpUrl())
            }
            else -> {
                // Any id other than 0 goes back instead of opening help.
                val a = hostRef as ManageTVProviderActivity
                a.onBackPressed()
            }
        }
    }
}
