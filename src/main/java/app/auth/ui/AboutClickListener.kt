/*
 * Routes a click to one of three hosts chosen by id. Id 0 logs an analytics event and opens a
 * fixed privacy statement page through the account screen's presenter. Id 1 starts account
 * deletion on a sign-out fragment. Any other id acts as back on the subscription screen.
 */
package app.auth.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.account.signout.SignOutFragment
import com.brideria.nesnplayer.ui.main.account.AccountActivity
import com.brideria.nesnplayer.ui.main.dtc.DTCSubscriptionActivity
import kotlinx.coroutines.launch

class AboutClickListener(
    val hostRef: Any,
    val id: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                // hostRef must match the type each branch expects, because a mismatched pairing of
                // id and host throws ClassCastException at this cast.
                val activity = hostRef as AccountActivity
                activity.analytics?.logButtonSelect("about_nielsen")
                activity.presenter.openWeb("https://www.nielsen.com/legal/privacy-principles/digital-measurement-privacy-statement/?lang=en-us")
            }
            1 -> {
                val fragment = hostRef as SignOutFragment
                // confirmAndDeleteAccount runs in the view lifecycle scope, so it is cancelled if the
                // fragment view is destroyed first.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.confirmAndDeleteAccount()
                }
            }
            else -> {
                val activity = hostRef as DTCSubscriptionActivity
                activity.onBackPressed()
            }
        }
    }
}
