/*
 * Wraps the default SharedPreferences in typed getters, setters and removers for launch and
 * session state: the signed-in email, the previous-login flag and profile id, the new-account and
 * purging flags, and the current user id. Every write goes through apply(), so it is queued to
 * disk in the background while later reads see the new value at once. First-launch detection
 * compares a stored version string with appVersionName, so each new version name counts as a first
 * launch until setAppLaunched runs.
 */
package com.brideria.nesnplayer.utilities.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * Context must be non-null despite its type, because the !! below throws NullPointerException on
 * null.
 */
class PreferencesProvider(context: Context?, private val appVersionName: String = "4.6") {

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context!!)

    fun isAppFirstLaunch(): Boolean {
        // The comparison ignores case, and an unset key reads as "". For example, stored "4.5"
        // against "4.6" returns true, while "4.6" returns false.
        return !preferences.getString(PREF_KEY_FIRST_RUN_VERSION, "").equals(appVersionName, true)
    }

    fun setAppLaunched() = preferences.edit()
        .putString(PREF_KEY_FIRST_RUN_VERSION, appVersionName).apply()

    fun removeAppFirstLaunch() = preferences.edit()
        .putString(PREF_KEY_FIRST_RUN_VERSION, "").apply()

    fun getLoggedInEmail() = preferences.getString(PREF_KEY_EMAIL, "")

    fun setLoggedInEmail(email: String?) = preferences.edit()
        .putString(PREF_KEY_EMAIL, email).apply()

    fun isPreviousLogin() = preferences.getBoolean(PREF_KEY_IS_PREVIOUS_LOGIN, false)

    fun setPreviousLogin(isPreviousLogin: Boolean) = preferences.edit()
        .putBoolean(PREF_KEY_IS_PREVIOUS_LOGIN, isPreviousLogin).apply()

    fun getPreviousProfileId() = preferences.getString(PREF_KEY_PREVIOUS_PROFILE_ID, null)

    fun setPreviousProfileId(profileId: String?) = preferences.edit()
        .putString(PREF_KEY_PREVIOUS_PROFILE_ID, profileId).apply()

    fun getNewAccount() = preferences.getBoolean(PREF_KEY_NEW_ACCOUNT, false)

    fun setNewAccount(isNewAccount: Boolean) {
        preferences.edit().putBoolean(PREF_KEY_NEW_ACCOUNT, isNewAccount).apply()
    }

    fun isPurging() = preferences.getBoolean(PREF_KEY_IS_PURGING, false)

    fun setPurging(isPurging: Boolean) {
        preferences.edit().putBoolean(PREF_KEY_IS_PURGING, isPurging).apply()
    }

    /**
     * Returns 0 when no user id has been stored.
     */
    fun getUserId() = preferences.getLong(PREF_KEY_CURRENT_USER, 0)

    fun setUserId(userId: Long) {
        preferences.edit().putLong(PREF_KEY_CURRENT_USER, userId).apply()
    }

    fun removeNewAccount() = preferences.edit().remove(PREF_KEY_NEW_ACCOUNT).apply()

    fun removePreviousProfileId() = preferences.edit().remove(PREF_KEY_PREVIOUS_PROFILE_ID).apply()

    fun removeIsPreviousLogin() = preferences.edit().remove(PREF_KEY_IS_PREVIOUS_LOGIN).apply()

    /**
     * Stores "" instead of removing the key, and getLoggedInEmail returns "" in both cases.
     */
    fun removeLoggedInEmail() = preferences.edit().putString(PREF_KEY_EMAIL, "").apply()

    fun removeIsPurging() = preferences.edit().remove(PREF_KEY_IS_PURGING).apply()

    companion object {
        private const val PREF_KEY_EMAIL = "pref_email"
        private const val PREF_KEY_FIRST_RUN_VERSION = "pref_first_run_version"
        private const val PREF_KEY_IS_PREVIOUS_LOGIN = "pref_is_previous_login"
        private const val PREF_KEY_PREVIOUS_PROFILE_ID = "pref_previous_profile_id"
        private const val PREF_KEY_NEW_ACCOUNT = "pref_new_account"
        private const val PREF_KEY_IS_PURGING = "pref_is_purging"
        private const val PREF_KEY_CURRENT_USER = "pref_current_user"
    }
}
