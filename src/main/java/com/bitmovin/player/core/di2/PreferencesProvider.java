package com.bitmovin.player.core.di2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Supplies SharedPreferences for a Context through AndroidSystemProvider.
 */
public final class PreferencesProvider implements to.c_2 {
    private final AndroidSystemProvider androidSystemProvider;
    private final pq.a_2<Context> context;

    public PreferencesProvider(AndroidSystemProvider androidSystemProvider, pq.a_2<Context> context) {
        this.androidSystemProvider = androidSystemProvider;
        this.context = context;
    }

    @Override
    public SharedPreferences get() {
        // The Context is resolved on each call, so the preferences returned depend on the Context
        // currently bound.
        return providePreferences(this.androidSystemProvider, this.context.get());
    }

    public static PreferencesProvider create(AndroidSystemProvider androidSystemProvider, pq.a_2<Context> context) {
        PreferencesProvider preferencesProvider = new PreferencesProvider(androidSystemProvider, context);
        return preferencesProvider;
    }

    /**
     * Lookup is delegated to getSharedPreferences2, and this class keeps no reference to the
     * result.
     */
    public static SharedPreferences providePreferences(AndroidSystemProvider androidSystemProvider, Context context) {
        SharedPreferences preferences = androidSystemProvider.getSharedPreferences2(context);
        ai.h_2.e(preferences);
        return preferences;
    }
}
