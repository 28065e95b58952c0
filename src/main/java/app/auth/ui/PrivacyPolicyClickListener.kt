/*
 * Logs a privacy-policy analytics event, then opens the privacy address from remote config through
 * the account screen's presenter.
 */
package app.auth.ui

import android.view.View
import com.brideria.nesnplayer.ui.main.account.AccountActivity
import config.RemoteConfigHolder

class PrivacyPolicyClickListener(
    val hostRef: AccountActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        hostRef.analytics?.logButtonSelect("privacy_policy")
        hostRef.presenter.openWeb(RemoteConfigHolder.getPrivacyUrl())
    }
}
