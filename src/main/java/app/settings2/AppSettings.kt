package app.settings2

import android.app.Application
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The app-wide settings that the base screens resolve from the graph: the default shared
 * preferences of the application, where the settings screens keep their switches.
 */
class AppSettings(application: Application) {

    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
}
