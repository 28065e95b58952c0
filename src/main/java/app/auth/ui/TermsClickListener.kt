/*
 * For id 0, logs a terms event and opens the terms address from remote config on the account
 * screen. For any other id, it reports the month-selection fragment's current choice to its
 * listener, and nothing happens when no listener is set.
 */
package app.auth.ui

import android.view.View
import com.brideria.nesnplayer.ui.main.account.AccountActivity
import config.RemoteConfigHolder
import monthselection.MonthSelectionFragment

class TermsClickListener(
    val hostRef: Any,
    val id: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val activity = hostRef as AccountActivity
                activity.analytics?.logButtonSelect("terms_of_use")
                activity.presenter.openWeb(RemoteConfigHolder.getTermsUrl())
            }
            else -> {
                val fragment = hostRef as MonthSelectionFragment
                fragment.listener?.onMonthSelected(fragment.getSelectedMonth())
            }
        }
    }
}
