/*
 * Shows a long toast naming the live-games switch's new state, then has NotificationActivity save
 * its notification settings.
 */
package notification.toggle

import android.widget.CompoundButton
import android.widget.Toast
import com.brideria.nesnplayer.ui.main.notification.NotificationActivity

/**
 * Listens for notification enabled/disabled events
 */
class LiveGamesToggleListener(private val activity: NotificationActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (!isChecked) {
            Toast.makeText(activity, "Live Games Disabled", Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(activity, "Live Games Enabled", Toast.LENGTH_LONG).show()
        }

        // Reached on both branches, so every flip, on or off, triggers a save after its toast.
        activity.saveNotificationSettings()
    }
}
