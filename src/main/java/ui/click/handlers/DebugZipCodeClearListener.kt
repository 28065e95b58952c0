package ui.click.handlers

import android.view.View
import androidx.datastore.preferences.protobuf.r0_2
import com.brideria.nesnplayer.ui.debug.DebugActivity
import app.settings.AppPreferences

class DebugZipCodeClearListener(
    private val activity: DebugActivity,
    private val preferences: AppPreferences
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Same key and null value as a blank save, plus the field is always emptied.
        r0_2.f(preferences.sharedPreferences, "debug_zip_code", null)
        activity.binding.zipCodeInput.text.clear()
    }

}
