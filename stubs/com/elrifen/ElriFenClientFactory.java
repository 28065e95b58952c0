// Stands in for the customer-profile and event SDK's client factory (not served by any
// registry): each device gets a profile id of its own; profile values live in the app's shared
// preferences and events are kept in memory, nothing is sent anywhere.
package com.elrifen;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ElriFenClientFactory {

  private static final String PREFS = "elrifen_profile";
  private static final String KEY_PROFILE_ID = "profile_id";
  private static final String VALUES_PREFIX = "values:";

  private static ElriFenClientFactory instance;

  private final SharedPreferences preferences;
  private final List<Map.Entry<String, Map<String, String>>> events = new ArrayList<>();

  private ElriFenClientFactory(Context context) {
    preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  public static synchronized ElriFenClientFactory getInstance(Context context) {
    if (instance == null) {
      instance = new ElriFenClientFactory(context);
    }
    return instance;
  }

  public String getProfileId() {
    String id = preferences.getString(KEY_PROFILE_ID, null);
    if (id == null) {
      id = UUID.randomUUID().toString();
      preferences.edit().putString(KEY_PROFILE_ID, id).apply();
    }
    return id;
  }

  public void createEvent(String event, Map<String, String> properties) {
    Map<String, String> copy = properties == null ? new HashMap<>() : new HashMap<>(properties);
    events.add(new java.util.AbstractMap.SimpleImmutableEntry<>(event, copy));
  }

  /** The events created so far, oldest first. */
  public List<Map.Entry<String, Map<String, String>>> getEvents() {
    return Collections.unmodifiableList(events);
  }

  public String getProfileValue(String key) {
    return preferences.getString(key, null);
  }

  public void setProfileValue(String key, String value) {
    preferences.edit().putString(key, value).apply();
  }

  public Collection<String> getProfileValues(String key) {
    Set<String> values = preferences.getStringSet(VALUES_PREFIX + key, null);
    return values == null ? new ArrayList<>() : new ArrayList<>(values);
  }

  public void setProfileValues(String key, Collection<String> values) {
    preferences.edit().putStringSet(VALUES_PREFIX + key,
        values == null ? null : new LinkedHashSet<>(values)).apply();
  }

  /** Profile values are stored as they are set, so there is nothing to send. */
  public void updateProfile() {
  }

  public void destroyPlugins() {
    events.clear();
  }
}
