/*
 * Opens the private SharedPreferences file named REMOTE_CONFIG, kept apart from the default
 * preferences.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences

class RemoteConfigPrefs(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("REMOTE_CONFIG", Context.MODE_PRIVATE)
}
