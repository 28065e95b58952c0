// Stand-in for the TV-provider sign-in library (Adobe Pass AccessEnabler): its storage (the
// provider signed in with and its authentication token), kept in the app's private preferences.
package com.adobe.adobepass.accessenabler.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.adobe.adobepass.accessenabler.models.AccessCode;
import com.adobe.adobepass.accessenabler.models.AuthenticationToken;
import com.adobe.adobepass.accessenabler.models.PassApplication;
import com.google.gson.Gson;

public class AccessEnablerStorageManager {
    private static final String MVPD_KEY = "current_mvpd";
    private static final String TOKEN_MVPD_KEY = "authn_mvpd";
    private static final String TOKEN_GUID_KEY = "authn_guid";
    private static final String TOKEN_EXPIRES_KEY = "authn_expires";
    private static final String ACCESS_TOKEN_KEY = "access_token";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    AccessEnablerStorageManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("accessenabler_stand_in", Context.MODE_PRIVATE);
    }

    public String getCurrentMvpdId() {
        return prefs.getString(MVPD_KEY, null);
    }

    void setCurrentMvpdId(String mvpdId) {
        if (mvpdId == null) prefs.edit().remove(MVPD_KEY).apply();
        else prefs.edit().putString(MVPD_KEY, mvpdId).apply();
    }

    /** The token, or null; with onlyValid an expired token counts as none. */
    public AuthenticationToken getAuthenticationToken(boolean onlyValid) {
        String mvpd = prefs.getString(TOKEN_MVPD_KEY, null);
        if (mvpd == null) return null;
        AuthenticationToken token = new AuthenticationToken(mvpd,
            prefs.getString(TOKEN_GUID_KEY, null), prefs.getLong(TOKEN_EXPIRES_KEY, 0L));
        return !onlyValid || token.isValid() ? token : null;
    }

    void setAuthenticationToken(AuthenticationToken token) {
        prefs.edit()
            .putString(TOKEN_MVPD_KEY, token.getMvpdId())
            .putString(TOKEN_GUID_KEY, token.getUserGuid())
            .putLong(TOKEN_EXPIRES_KEY, token.getExpires())
            .apply();
    }

    public void logoutStorage() {
        prefs.edit().remove(MVPD_KEY).remove(TOKEN_MVPD_KEY).remove(TOKEN_GUID_KEY).remove(TOKEN_EXPIRES_KEY).apply();
    }

    public AccessCode getAccessToken() {
        String json = prefs.getString(ACCESS_TOKEN_KEY, null);
        return json == null ? null : gson.fromJson(json, AccessCode.class);
    }

    public void setAccessToken(AccessCode code) {
        if (code != null) prefs.edit().putString(ACCESS_TOKEN_KEY, gson.toJson(code)).apply();
    }

    public void removeAccessToken() {
        prefs.edit().remove(ACCESS_TOKEN_KEY).apply();
    }

    public PassApplication getClientInfo(String softwareStatement) {
        String json = prefs.getString("client." + softwareStatement.hashCode(), null);
        return json == null ? null : gson.fromJson(json, PassApplication.class);
    }

    public void setClientInfo(String softwareStatement, PassApplication application) {
        prefs.edit().putString("client." + softwareStatement.hashCode(), gson.toJson(application)).apply();
    }

    public void removeClientInfo(String softwareStatement) {
        prefs.edit().remove("client." + softwareStatement.hashCode()).apply();
    }
}
