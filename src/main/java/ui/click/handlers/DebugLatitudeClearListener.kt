/*
 * Clears the debug latitude by setting the stored value to null and emptying the latitude field.
 */
package ui.click.handlers

import android.view.View
import com.brideria.nesnplayer.ui.debug.DebugActivity
import app.settings.AppPreferences

class DebugLatitudeClearListener(
    private val activity: DebugActivity,
    private val preferences: AppPreferences
) : View.OnClickListener {

    override fun onClick(v: View?) {
        preferences.setDebugLatitude(null)
        activity.binding.latitudeInput.text.clear()
    }

}
