/*
 * Wraps the app's default SharedPreferences with typed getters and setters for session, sign-in,
 * pop-up, location and debug values. Each setter opens its own editor and applies it
 * asynchronously, so the value is visible in memory at once and reaches disk later. persistSession
 * and clearSessionData reset the store to different degrees, and the getters fall back to empty
 * text, false, zero or null when a key is missing.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class AppPreferences(context: Context, val appVersionName: String) {

    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    // Clears all preferences but keeps the device id, location prompt flag, debug zip code and 4K setting
    fun persistSession() {
        // These values are read before any editor runs because the clear below wipes them;
        // deviceId falls back to "", so a missing id is written back as an empty string.
        val deviceId = deviceId
        val locationPromptDisplayed = preferences.getBoolean("LOCATION_PROMPT_DISPLAYED", false)
        // If no debug zip code is set, this null is later passed to putString, which removes that
        // key rather than storing it.
        val zipCode = preferences.getString("debug_zip_code", null)
        val is4kEnabled = is4kEnabled

        // An editor performs its clear before its puts when applied, whatever the call order, so
        // the kept values survive, and pref_key_just_open is set to true.
        preferences
            .edit()
            .putString("DEVICE_ID", deviceId)
            .putBoolean("LOCATION_PROMPT_DISPLAYED", locationPromptDisplayed)
            .putString("debug_zip_code", zipCode)
            .putBoolean("pref_key_just_open", true)
            .putBoolean("pref_4k_enabled", is4kEnabled)
            .clear()
            .apply()

        // A second editor, run after the reset, records appVersionName as the first-run version.
        preferences.edit().putString("pref_first_run_version", appVersionName).apply()
    }

    fun clearSessionData() {
        // Removes the location and region keys through null puts and resets via_proxy to false,
        // leaving every other key in place.
        preferences.edit()
            .putString("cached_zip_code", null)
            .putString("location-check-type", null)
            .putString("authenticated_content_id", null)
            .putBoolean("via_proxy", false)
            .putString("region_code", null)
            .putString("country_code", null)
            .apply()
    }

    fun setAuthToken(tokenString: String?) {
        preferences.edit().putString("AUTH_Z_TOKEN", tokenString).apply()
    }

    fun setEmail(emailAddress: String?) {
        preferences.edit().putString("pref_email", emailAddress).apply()
    }

    val email: String?
        get() = preferences.getString("pref_email","")

    val cognitoUserId: String?
        get() = preferences.getString("COGNITO_USER_ID","")

    fun setProviderPopUp(provider: Boolean) {
        preferences.edit().putBoolean("provider_pop_up", provider).apply()
    }

    fun setPreviousLogin(previousLogin: Boolean) {
        preferences.edit().putBoolean("pref_is_previous_login", previousLogin).apply()
    }

    val isProviderPopUpShown: Boolean
        get() = preferences.getBoolean("provider_pop_up", false)

    val is4kEnabled: Boolean
        get() = preferences.getBoolean("pref_4k_enabled", false)

    val deviceId: String?
        get() = preferences.getString("DEVICE_ID","")

    // The zip code set on the debug screen, else the one last looked up for the device's location.
    fun getZipCode(): String? =
        preferences.getString("debug_zip_code", null) ?: preferences.getString("cached_zip_code", null)

    // The device's advertising id as the ad requests send it ("optout" when tracking is limited).
    fun getAdvertisingId(): String? = app.playback2.AdTrackingState.adId

    fun setMessagePopupTimes(times: Int) {
        preferences.edit().putInt("pref_key_message_popup_times", times).apply()
    }

    val messagePopupTimes: Int
        get() = preferences.getInt("pref_key_message_popup_times", 0)

    fun setManageTvProviderPopUp(force: Boolean) {
        preferences.edit().putBoolean("manage_tv_provider_pop_up", force).apply()
    }

    val countryCode: String?
        get() = preferences.getString("country_code", null)

    fun setDebugLongitude(longitude: Double?) {
        // The value is stored as text made by toString, so 71.06 is stored as "71.06".
        preferences.edit().putString("debug_longitude", longitude.toString()).apply()
    }

    fun setDebugLatitude(latitude: Double?) {
        preferences.edit().putString("debug_latitude", latitude.toString()).apply()
    }

}
