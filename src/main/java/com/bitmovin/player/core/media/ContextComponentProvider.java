package com.bitmovin.player.core.media;

import android.content.Context;

/**
 * Supplies ContextCastProvider instances built from a Context.
 */
public final class ContextComponentProvider implements javax.inject.Provider {
    private final javax.inject.Provider<Context> contextProvider;

    public ContextComponentProvider(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ContextCastProvider get() {
        // The Context is resolved at call time, and every call returns a new ContextCastProvider.
        return newInstance(this.contextProvider.get());
    }

    public static ContextComponentProvider create(javax.inject.Provider<Context> contextProvider) {
        ContextComponentProvider contextComponentProvider = new ContextComponentProvider(contextProvider);
        return contextComponentProvider;
    }

    public static ContextCastProvider newInstance(Context context) {
        ContextCastProvider contextCastProvider = new ContextCastProvider(context);
        return contextCastProvider;
    }
}
