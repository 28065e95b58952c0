/*
 * Clears the debug longitude by setting the stored value to null and emptying the longitude field.
 */
package ui.click.handlers

import android.view.View
import com.brideria.nesnplayer.ui.debug.DebugActivity
import app.settings.AppPreferences

class DebugLongitudeClearListener(
    private val activity: DebugActivity,
    private val preferences: AppPreferences
) : View.OnClickListener {

    override fun onClick(v: View?) {
        preferences.setDebugLongitude(null)
        activity.binding.longitudeInput.text.clear()
    }

}
