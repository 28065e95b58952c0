/*
 * Checks which stored keys AppPreferences keeps and which it drops. persistSession keeps the
 * device id, the debug zip code and the 4K flag. It drops the email and the auth token, and it
 * records the version passed to the constructor as the first-run version. clearSessionData drops
 * the stored location.
 */
package app.settings

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferencesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun persistSessionKeepsDeviceZipCodeAnd4kAndDropsTheRest() {
        val prefs = AppPreferences(context, "8.3.0")
        // The keys go straight into the backing SharedPreferences, so this setup does not rely on
        // any setter for them.
        prefs.preferences.edit()
            .putString("DEVICE_ID", "device-1")
            .putString("debug_zip_code", "02134")
            .putBoolean("pref_4k_enabled", true)
            .apply()
        prefs.setEmail("fan@example.com")
        prefs.setAuthToken("token")

        prefs.persistSession()

        assertEquals("device-1", prefs.deviceId)
        assertEquals("02134", prefs.preferences.getString("debug_zip_code", null))
        assertTrue(prefs.is4kEnabled)
        assertEquals("", prefs.email)
        assertNull(prefs.preferences.getString("AUTH_Z_TOKEN", null))
        assertEquals("8.3.0", prefs.preferences.getString("pref_first_run_version", null))
    }

    @Test
    fun clearSessionDataForgetsTheLocation() {
        val prefs = AppPreferences(context, "8.3.0")
        prefs.preferences.edit().putString("country_code", "US").putBoolean("via_proxy", true).apply()

        prefs.clearSessionData()

        assertNull(prefs.countryCode)
        // Reading with a default of true shows that via_proxy is stored as false, not removed.
        assertFalse(prefs.preferences.getBoolean("via_proxy", true))
    }
}
