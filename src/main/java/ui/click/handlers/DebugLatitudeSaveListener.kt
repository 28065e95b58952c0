/*
 * Saves the latitude field's text as the debug latitude.
 */
package ui.click.handlers

import android.view.View
import android.widget.Toast
import com.brideria.nesnplayer.ui.debug.DebugActivity
import app.settings.AppPreferences

class DebugLatitudeSaveListener(
    private val activity: DebugActivity,
    private val preferences: AppPreferences
) : View.OnClickListener {

    override fun onClick(v: View?) = activity.binding.run {
        // Whitespace-only input counts as blank: it unsets the stored value and empties the field.
        if (latitudeInput.text.toString().isBlank()) {
            preferences.setDebugLatitude(null)
            latitudeInput.text.clear()
        } else {
            try {
                val latitude = latitudeInput.text.toString().toDouble()
                preferences.setDebugLatitude(latitude)
            } catch (nfe: NumberFormatException) {
                Toast.makeText(activity, "check latitude input -- wrong format", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
