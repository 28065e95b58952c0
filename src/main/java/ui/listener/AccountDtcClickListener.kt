package ui.listener

import android.content.Intent
import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity
import com.brideria.nesnplayer.ui.main.account.AccountActivity
import com.brideria.nesnplayer.ui.main.dtc.DTCSubscriptionActivity
import config.RemoteConfigHolder

/**
 * One click listener type serves several screens; branch picks what a click does and target must be the
 * matching type or the cast throws ClassCastException.
 */
class AccountDtcClickListener(val target: Any, val branch: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (branch) {
            0 -> {
                // Branch 0: without an input nothing happens, refresh included.
                val field = target as ClearableField
                val input = field.input
                if (input != null) {
                    // A null text skips the clear, but refresh still runs.
                    input.text?.clear()
                    field.refresh()
                }
            }

            1 -> {
                val activity = target as AccountActivity
                activity.presenter.openWeb(RemoteConfigHolder.getDtcRoute())
            }

            else -> {
                // Any branch other than 0 or 1, negatives included, lands here.
                val activity = target as DTCSubscriptionActivity
                val tracker = activity.analytics
                // A null tracker skips only the log; tracking and navigation still run.
                tracker?.logButtonSelect("upgrade_signin")

                val api = RemoteConfigHolder.remoteApi
                // Null when the remote API or its token config is missing; the event is still
                // created and tracked with that value.
                val adjustToken =
                    api?.adjustApiTokenConfig?.click_upgrade_account_sign_in_tv
                Adjust.trackEvent(AdjustEvent(adjustToken))

                val intent = Intent(activity, MvpdPickerActivity::class.java)
                // The picker gets the activity's MVPD list under MVPD_LIST_KEY and is started
                // through pickerLauncher rather than startActivity.
                intent.putExtra("MVPD_LIST_KEY", activity.mvpdList)
                activity.pickerLauncher.launch(intent)
            }
        }
    }
}
