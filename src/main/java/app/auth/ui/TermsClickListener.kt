package app.auth.ui

import android.view.View
import com.brideria.nesnplayer.ui.main.account.AccountActivity
import config.RemoteConfigHolder
import monthselection.MonthSelectionFragment

/**
 * id 0 expects an AccountActivity; any other id expects a MonthSelectionFragment.
 */
class TermsClickListener(
    val hostRef: Any,
    val id: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val a = hostRef as AccountActivity
                val k = a.analytics
                k?.logButtonSelect("terms_of_use")
                val p = a.presenter
                p.openWeb(RemoteConfigHolder.getTermsUrl())
            }
            else -> {
                val f = hostRef as MonthSelectionFragment
                // The listener is optional; with no listener the selection is dropped.
                f.listener?.onMonthSelected(f.getSelectedMonth())
            }
        }
    }
}
