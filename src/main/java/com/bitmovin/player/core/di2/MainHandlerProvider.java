package com.bitmovin.player.core.di2;

import android.os.Handler;
import android.os.Looper;

/**
 * Supplies a Handler bound to the injected Looper.
 */
public final class MainHandlerProvider implements to.c_2 {
    private final AndroidSystemProvider androidSystemProvider;
    private final pq.a_2<Looper> looper;

    public MainHandlerProvider(AndroidSystemProvider androidSystemProvider, pq.a_2<Looper> looper) {
        this.androidSystemProvider = androidSystemProvider;
        this.looper = looper;
    }

    @Override
    public Handler get() {
        // The Looper is resolved on each call, and each call asks for a new Handler from
        // androidSystemProvider.
        return provideMainHandler(this.androidSystemProvider, this.looper.get());
    }

    public static MainHandlerProvider create(AndroidSystemProvider androidSystemProvider, pq.a_2<Looper> looper) {
        MainHandlerProvider mainHandlerProvider = new MainHandlerProvider(androidSystemProvider, looper);
        return mainHandlerProvider;
    }

    /**
     * Which thread handles messages depends only on the Looper passed in.
     */
    public static Handler provideMainHandler(AndroidSystemProvider androidSystemProvider, Looper looper) {
        Handler handler = androidSystemProvider.createHandler(looper);
        ai.h_2.e(handler);
        return handler;
    }
}
