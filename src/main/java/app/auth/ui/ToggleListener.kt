/*
 * Switch listener with two modes chosen by type. 0 stores the newsletter opt-in on
 * AccountCreateFragment, and any other value shows a toast with the team news state and saves
 * NotificationActivity's settings.
 */
package app.auth.ui

import android.widget.CompoundButton
import android.widget.Toast
import com.brideria.nesnplayer.ui.main.notification.NotificationActivity

/**
 * Handles the opt-in toggle on account creation and the team news toggle
 */
class ToggleListener(
        private val target: Any,
        private val type: Int,
        ) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        when (type) {

            0 -> {
                val fragment = target as AccountCreateFragment
                fragment.optInNewsletter = isChecked
            }

            else -> {
                // target must be a NotificationActivity for any type other than 0, or this cast
                // throws.
                val activity = target as NotificationActivity
                if (!isChecked) {
                    Toast.makeText(activity, "Team News Disabled", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(activity, "Team News Enabled", Toast.LENGTH_LONG).show()
                }
                // Settings are saved on every change, after the toast, whichever way the switch
                // moved.
                activity.saveNotificationSettings()
            }

        }

    }

}
