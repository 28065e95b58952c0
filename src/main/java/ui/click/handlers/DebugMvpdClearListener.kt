/*
 * Removes the debug_mvpd entry from shared preferences, because putString with null removes the
 * key, and then empties the MVPD field.
 */
package ui.click.handlers

import android.view.View
import com.brideria.nesnplayer.ui.debug.DebugActivity
import app.settings.AppPreferences

class DebugMvpdClearListener(
    private val activity: DebugActivity,
    private val preferences: AppPreferences
) : View.OnClickListener {

    override fun onClick(v: View?) {
        preferences.preferences.edit().putString("debug_mvpd", null).apply()
        activity.binding.mvpdInput.text.clear()
    }

}
