/*
 * Creates an Android Handler bound to a Looper through AndroidSystemProvider.createHandler. get()
 * first resolves the Looper from its provider, then passes it to provideMainHandler, so the Looper
 * must be obtainable before a Handler can be built.
 */
package com.bitmovin.player.core.di2;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerProvider implements javax.inject.Provider {
    private final AndroidSystemProvider androidSystemProvider;
    private final javax.inject.Provider<Looper> looper;

    public MainHandlerProvider(AndroidSystemProvider androidSystemProvider, javax.inject.Provider<Looper> looper) {
        this.androidSystemProvider = androidSystemProvider;
        this.looper = looper;
    }

    @Override
    public Handler get() {
        return provideMainHandler(this.androidSystemProvider, this.looper.get());
    }

    public static MainHandlerProvider create(AndroidSystemProvider androidSystemProvider, javax.inject.Provider<Looper> looper) {
        return new MainHandlerProvider(androidSystemProvider, looper);
    }

    public static Handler provideMainHandler(AndroidSystemProvider androidSystemProvider, Looper looper) {
        Handler handler = androidSystemProvider.createHandler(looper);
        // Throws NullPointerException if createHandler returns null; callers always get a non-null
        // Handler.
        dagger.internal.Preconditions.checkNotNullFromProvides(handler);
        return handler;
    }
}
