/*
 * Reacts to the bets opt-in switch: checking it hides the blocked message and unchecking shows it.
 * Either way it logs a screen view, stores the choice through AccountSession.setBetsEnabled and
 * sets the bets_opt_in attribute on brazeProvider.
 */
package app.bets

import android.view.View
import android.widget.CompoundButton
import app.analytics.AccountSession

class BetsOptInListener(private val fragment: BetsFragment,
                        private val elriFenHelper: AccountSession) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(switch: CompoundButton?, isChecked: Boolean) {
       if (isChecked) {
           fragment.analytics?.logScreenView("bets_screenload")
           fragment.binding!!.enableBetsMessage.visibility = View.GONE
           elriFenHelper.setBetsEnabled(isChecked)
           fragment.brazeProvider.setCustomBooleanAttribute("bets_opt_in", isChecked)
       } else {
           fragment.analytics?.logScreenView("bets_blockload")
           fragment.binding!!.enableBetsMessage.visibility = View.VISIBLE
           elriFenHelper.setBetsEnabled(isChecked)
           fragment.brazeProvider.setCustomBooleanAttribute("bets_opt_in", isChecked)
       }
    }
}
