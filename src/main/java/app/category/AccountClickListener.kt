/*
 * Dispatches a click by clickType to a view callback or to account management.
 */
package app.category

import android.view.View
import com.brideria.nesnplayer.ui.main.account.AccountActivity

class AccountClickListener(val target: Any?, val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> (target as (View) -> Unit)(view)
            else -> (target as AccountActivity).run {
                analytics?.logButtonSelect("manage_account")
                presenter.openManageAccount()
            }
        }
    }
}
