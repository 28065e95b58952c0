/*
 * Shows a toast for the switch change, then stores the activity's bets switch state in the account
 * session and reports it to Braze as bets_opt_in.
 */
package app.bets2

import android.widget.CompoundButton
import android.widget.Toast
import app.analytics.AccountSession
import analytics2.BrazeTracker
import com.brideria.nesnplayer.ui.main.account.bets.BetsEnabledActivity

class BetsToggleListener(private val activity: BetsEnabledActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        val toastText = if (isChecked) "Turn Bets On" else "Turn Bets Off"
        Toast.makeText(activity, toastText, Toast.LENGTH_SHORT).show()

        // The saved value comes from the activity's switchBets rather than the isChecked argument.
        val on = activity.switchBets.isChecked
        AccountSession(activity).setBetsEnabled(on)
        BrazeTracker(activity).setCustomBooleanAttribute("bets_opt_in", on)
    }

}
