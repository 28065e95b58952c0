// Stand-in for the customer-profile SDK's client: profile values (single or lists, by key) kept in
// the app's SharedPreferences, a profile id made once per install, and events written to the log
// instead of being sent anywhere.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ProfileClient {
    private static final String PREFS = "profile_client";
    private static final String PROFILE_ID = "profile_id";

    private final SharedPreferences preferences;

    ProfileClient(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getProfileId() {
        String id = preferences.getString(PROFILE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(PROFILE_ID, id).apply();
        }
        return id;
    }

    /** The first value stored under the key, or null. */
    public String getProfileValue(String key) {
        List<String> values = getProfileValues(key);
        return values.isEmpty() ? null : values.get(0);
    }

    public List<String> getProfileValues(String key) {
        List<String> values = new ArrayList<>();
        String stored = preferences.getString("value:" + key, null);
        if (stored == null) {
            return values;
        }
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                values.add(array.getString(i));
            }
        } catch (JSONException e) {
            Log.w("ProfileClient", "unreadable profile value " + key, e);
        }
        return values;
    }

    public void setProfileValue(String key, String value) {
        List<String> values = new ArrayList<>();
        if (value != null) {
            values.add(value);
        }
        setProfileValues(key, values);
    }

    public void setProfileValues(String key, Collection<String> values) {
        JSONArray array = new JSONArray();
        for (String value : values) {
            array.put(value);
        }
        preferences.edit().putString("value:" + key, array.toString()).apply();
    }

    public void addProfileValue(String key, String value) {
        List<String> values = getProfileValues(key);
        values.add(value);
        setProfileValues(key, values);
    }

    public void createEvent(String name, Map<String, String> properties) {
        Log.i("ProfileClient", "event " + name + " " + properties);
    }

    /** The profile lives on this device only, so there is nothing to fetch or send. */
    public void updateProfile() {
    }

    public void destroyPlugins() {
    }
}
