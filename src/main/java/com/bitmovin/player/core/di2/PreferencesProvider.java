/*
 * Obtains SharedPreferences for a Context through AndroidSystemProvider. get() resolves the
 * Context from its provider on each call and forwards it with the fixed AndroidSystemProvider to
 * providePreferences, which performs the lookup and checks for null. Which preferences file is
 * opened is decided inside getSharedPreferences.
 */
package com.bitmovin.player.core.di2;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesProvider implements javax.inject.Provider {
    private final AndroidSystemProvider androidSystemProvider;
    private final javax.inject.Provider<Context> context;

    public PreferencesProvider(AndroidSystemProvider androidSystemProvider, javax.inject.Provider<Context> context) {
        this.androidSystemProvider = androidSystemProvider;
        this.context = context;
    }

    @Override
    public SharedPreferences get() {
        return providePreferences(this.androidSystemProvider, this.context.get());
    }

    /**
     * Returns a new provider without touching the Context provider.
     */
    public static PreferencesProvider create(AndroidSystemProvider androidSystemProvider, javax.inject.Provider<Context> context) {
        return new PreferencesProvider(androidSystemProvider, context);
    }

    /**
     * Lookup is delegated to getSharedPreferences, and this class keeps no reference to the
     * result.
     */
    public static SharedPreferences providePreferences(AndroidSystemProvider androidSystemProvider, Context context) {
        SharedPreferences preferences = androidSystemProvider.getSharedPreferences(context);
        // A null result raises NullPointerException here, so injected preferences are never null.
        dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }
}
