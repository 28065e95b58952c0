/*
 * Saves the MVPD field's text under debug_mvpd, or removes that entry when the field is blank.
 */
package ui.click.handlers

import android.view.View
import com.brideria.nesnplayer.ui.debug.DebugActivity
import app.settings.AppPreferences

class DebugMvpdSaveListener(
    private val activity: DebugActivity,
    private val preferences: AppPreferences
) : View.OnClickListener {

    override fun onClick(v: View?) = activity.binding.run {
        val blank = mvpdInput.text.toString().isBlank()
        // Non-blank text is stored untrimmed, so " abc " keeps its spaces.
        val mvpd: String? = if (blank) null else mvpdInput.text.toString()
        preferences.preferences.edit().putString("debug_mvpd", mvpd).apply()
        if (blank) mvpdInput.text.clear()
    }

}
