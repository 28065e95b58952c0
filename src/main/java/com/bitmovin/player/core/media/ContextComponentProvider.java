/*
 * Creates a ContextCastProvider for an Android Context; get() resolves the Context from its
 * provider on every call and passes it to newInstance.
 */
package com.bitmovin.player.core.media;

import android.content.Context;

public final class ContextComponentProvider implements javax.inject.Provider {
    private final javax.inject.Provider<Context> contextProvider;

    public ContextComponentProvider(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ContextCastProvider get() {
        return newInstance(this.contextProvider.get());
    }

    public static ContextComponentProvider create(javax.inject.Provider<Context> contextProvider) {
        return new ContextComponentProvider(contextProvider);
    }

    /**
     * Calls the constructor directly, so each call yields a separate ContextCastProvider.
     */
    public static ContextCastProvider newInstance(Context context) {
        return new ContextCastProvider(context);
    }
}
