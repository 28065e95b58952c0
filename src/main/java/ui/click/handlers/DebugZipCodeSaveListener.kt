/*
 * Saves the zip code field's text under debug_zip_code, or removes that entry when the field is
 * blank.
 */
package ui.click.handlers

import android.view.View
import com.brideria.nesnplayer.ui.debug.DebugActivity
import app.settings.AppPreferences

class DebugZipCodeSaveListener(
    private val activity: DebugActivity,
    private val preferences: AppPreferences
) : View.OnClickListener {

    override fun onClick(v: View?) = activity.binding.run {
        val blank = zipCodeInput.text.toString().isBlank()
        // Non-blank text is stored as typed, untrimmed and unvalidated, so " 021 " keeps its
        // spaces.
        val zipCode: String? = if (blank) null else zipCodeInput.text.toString()
        preferences.preferences.edit().putString("debug_zip_code", zipCode).apply()
        if (blank) zipCodeInput.text.clear()
    }

}
