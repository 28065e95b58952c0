/*
 * Removes the debug_zip_code entry from shared preferences, because putString with null removes
 * the key, and then empties the zip code field.
 */
package ui.click.handlers

import android.view.View
import com.brideria.nesnplayer.ui.debug.DebugActivity
import app.settings.AppPreferences

class DebugZipCodeClearListener(
    private val activity: DebugActivity,
    private val preferences: AppPreferences
) : View.OnClickListener {

    override fun onClick(v: View?) {
        preferences.preferences.edit().putString("debug_zip_code", null).apply()
        activity.binding.zipCodeInput.text.clear()
    }

}
