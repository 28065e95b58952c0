/*
 * Supplies the main Looper for a Context via AndroidSystemProvider. get() resolves the Context
 * from its provider on each call and hands both to provideLooper, which performs the lookup and
 * rejects a null result.
 */
package com.bitmovin.player.core.di2;

import android.content.Context;
import android.os.Looper;

public final class LooperProvider implements javax.inject.Provider {
    private final AndroidSystemProvider androidSystemProvider;
    private final javax.inject.Provider<Context> context;

    public LooperProvider(AndroidSystemProvider androidSystemProvider, javax.inject.Provider<Context> context) {
        this.androidSystemProvider = androidSystemProvider;
        this.context = context;
    }

    @Override
    public Looper get() {
        return provideLooper(this.androidSystemProvider, this.context.get());
    }

    /**
     * Returns a new provider; the Context provider is not queried until get() runs.
     */
    public static LooperProvider create(AndroidSystemProvider androidSystemProvider, javax.inject.Provider<Context> context) {
        return new LooperProvider(androidSystemProvider, context);
    }

    /**
     * Lookup is delegated to getMainLooper. The result is passed on as returned.
     */
    public static Looper provideLooper(AndroidSystemProvider androidSystemProvider, Context context) {
        Looper looper = androidSystemProvider.getMainLooper(context);
        // A null Looper from getMainLooper raises NullPointerException here rather than reaching
        // callers.
        dagger.internal.Preconditions.checkNotNullFromProvides(looper);
        return looper;
    }
}
