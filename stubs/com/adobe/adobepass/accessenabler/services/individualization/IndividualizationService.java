// Stand-in for the TV-provider sign-in library (Adobe Pass AccessEnabler): the device identity
// that the library sends (a random id kept in the app's private preferences).
package com.adobe.adobepass.accessenabler.services.individualization;

import android.content.Context;
import android.content.SharedPreferences;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;

import java.util.UUID;

public class IndividualizationService {
    public static String USER_AGENT = "AccessEnabler/3.7.3 (Android)";
    private static IndividualizationService instance;

    public static synchronized IndividualizationService getInstance() {
        if (instance == null) {
            instance = new IndividualizationService();
        }
        return instance;
    }

    public String getDeviceId() {
        Context context = AccessEnabler.getContext();
        if (context == null) return "";
        SharedPreferences prefs = context.getSharedPreferences("accessenabler_device", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
