package com.bitmovin.player.core.di2;

import android.content.Context;

import com.bitmovin.player.core.media.ComponentFactory;

/**
 * Builds a kd.b_2 from a ComponentFactory and a Context, resolving both providers on each get
 * call.
 */
public final class CacheProvider2 implements javax.inject.Provider<kd.b_2> {
    private final javax.inject.Provider<ComponentFactory> cacheProvider;
    private final javax.inject.Provider<Context> contextProvider;

    public CacheProvider2(javax.inject.Provider<ComponentFactory> cacheProvider, javax.inject.Provider<Context> contextProvider) {
        this.cacheProvider = cacheProvider;
        this.contextProvider = contextProvider;
    }

    @Override // javax.inject.Provider
    public kd.b_2 get() {
        // Both providers are read fresh per call, so scoping of the result depends on how this
        // factory is wrapped.
        return provideCache(this.cacheProvider.get(), this.contextProvider.get());
    }

    public static CacheProvider2 create(javax.inject.Provider<ComponentFactory> cacheProvider, javax.inject.Provider<Context> contextProvider) {
        return new CacheProvider2(cacheProvider, contextProvider);
    }

    public static kd.b_2 provideCache(ComponentFactory componentFactory, Context context) {
        kd.b_2 cache = DependencyFactory.INSTANCE.provideCache(componentFactory, context);
        // The result goes through ai.h_2.e before it is returned, so callers only see the value
        // after that check.
        dagger.internal.Preconditions.checkNotNullFromProvides(cache);
        return cache;
    }
}
