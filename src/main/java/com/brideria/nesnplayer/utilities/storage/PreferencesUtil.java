/*
 * Wraps the app's default SharedPreferences in a single shared PreferencesUtil. It records whether
 * the current app version has been launched and stores the logged-in email. getInstance must be
 * called before any other method, because it sets the static preferences field that all of them
 * read.
 */
package com.brideria.nesnplayer.utilities.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesUtil {

  private static PreferencesUtil instance;

  private static SharedPreferences preferences;
  private static final String PREF_KEY_FIRST_RUN_VERSION = "pref_first_run_version";
  private static final String PREF_KEY_EMAIL = "pref_email";
  private static String appVersionName = "4.6";

  public static PreferencesUtil getInstance(Context context) {
    if (preferences == null) {
      preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
    if (instance == null) {
      instance = new PreferencesUtil();
    }
    return instance;
  }

  public boolean isAppFirstLaunch() {
    String appFirstLaunchVersion = preferences.getString(PREF_KEY_FIRST_RUN_VERSION, "");
    // First launch means the stored value differs, ignoring case, from appVersionName. The empty
    // default on a fresh install, or after removeAppFirstLaunch, therefore makes this true.
    return !appFirstLaunchVersion.equalsIgnoreCase(appVersionName);
  }

  public void setAppLaunched() {
    preferences.edit().putString(PREF_KEY_FIRST_RUN_VERSION, appVersionName).apply();
  }

  public void removeAppFirstLaunch() {
    preferences.edit().putString(PREF_KEY_FIRST_RUN_VERSION, "").apply();
  }

  public String getLoggedInEmail() {
    return preferences.getString(PREF_KEY_EMAIL, "");
  }

  public void setLoggedInEmail(String email) {
    preferences.edit().putString(PREF_KEY_EMAIL, email).apply();
  }

  public void removeLoggedInEmail() {
    preferences.edit().putString(PREF_KEY_EMAIL, "").apply();
  }

}
