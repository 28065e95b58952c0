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

    /**
     * Type 0 needs an AccountCreateFragment target, any other type a NotificationActivity; a
     * mismatch throws ClassCastException.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        when (type) {

            0 -> {
                val t = target as AccountCreateFragment
                t.optInNewsletter = isChecked
            }

            else -> {
                val t = target as NotificationActivity
                if (!isChecked) {
                    Toast.makeText(t, "Team News Disabled", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(t, "Team News Enabled", Toast.LENGTH_LONG).show()
                }
                // Settings are saved on every toggle, after the toast.
                t.saveNotificationSettings()
            }

        }

    }

}
