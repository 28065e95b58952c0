/*
 * Dispatches a click by clickType: 0 calls target as a view callback, and any other value opens
 * bets from AccountActivity.
 */
package app.category

import android.view.View
import com.brideria.nesnplayer.ui.main.account.AccountActivity

class BetsClickListener(val target: Any?, val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> (target as (View) -> Unit)(view)
            else -> (target as AccountActivity).run {
                analytics?.logButtonSelect("bets")
                presenter.openBets()
            }
        }
    }
}
