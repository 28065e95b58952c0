package com.bitmovin.player.core.di2;

import android.content.Context;

import com.bitmovin.player.core.media.ComponentFactory;

/**
 * Builds a com.google.android.gms.cast.framework.CastContext from a ComponentFactory and a Context, resolving both providers on each get
 * call.
 */
public final class CacheProvider2 implements javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> {
    private final javax.inject.Provider<ComponentFactory> componentFactoryProvider;
    private final javax.inject.Provider<Context> contextProvider;

    public CacheProvider2(javax.inject.Provider<ComponentFactory> componentFactoryProvider, javax.inject.Provider<Context> contextProvider) {
        this.componentFactoryProvider = componentFactoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override // javax.inject.Provider
    public com.google.android.gms.cast.framework.CastContext get() {
        // Both providers are read fresh per call, so scoping of the result depends on how this
        // factory is wrapped.
        return provideCache(this.componentFactoryProvider.get(), this.contextProvider.get());
    }

    public static CacheProvider2 create(javax.inject.Provider<ComponentFactory> componentFactoryProvider, javax.inject.Provider<Context> contextProvider) {
        return new CacheProvider2(componentFactoryProvider, contextProvider);
    }

    public static com.google.android.gms.cast.framework.CastContext provideCache(ComponentFactory componentFactory, Context context) {
        com.google.android.gms.cast.framework.CastContext castContext = DependencyFactory.DependencyFactoryCompanion.createDependency(componentFactory, context);
        // The result goes through checkNotNullFromProvides before it is returned, so callers only see the value
        // after that check.
        dagger.internal.Preconditions.checkNotNullFromProvides(castContext);
        return castContext;
    }
}
