/*
 * Saves the longitude field's text as the debug longitude.
 */
package ui.click.handlers

import android.view.View
import android.widget.Toast
import com.brideria.nesnplayer.ui.debug.DebugActivity
import app.settings.AppPreferences

class DebugLongitudeSaveListener(
    private val activity: DebugActivity,
    private val preferences: AppPreferences
) : View.OnClickListener {

    override fun onClick(v: View?) = activity.binding.run {
        // Whitespace-only input counts as blank: it unsets the stored value and empties the field.
        if (longitudeInput.text.toString().isBlank()) {
            preferences.setDebugLongitude(null)
            longitudeInput.text.clear()
        } else {
            try {
                val longitude = longitudeInput.text.toString().toDouble()
                preferences.setDebugLongitude(longitude)
            } catch (nfe: NumberFormatException) {
                Toast.makeText(activity, "check longitude input -- wrong format", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
