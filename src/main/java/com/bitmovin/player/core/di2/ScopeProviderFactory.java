/*
 * Supplies a ScopeProvider for injection by calling ScopeFactory.createScopeProvider on each
 * request. The factory holds no state, so create returns one shared instance.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.base.internal.util.ScopeProvider;

public final class ScopeProviderFactory implements javax.inject.Provider<ScopeProvider> {

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first touched; JVM class initialization makes this lazy
         * and thread-safe.
         */
        private static final ScopeProviderFactory INSTANCE = new ScopeProviderFactory();

        public static ScopeProviderFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ScopeProviderFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ScopeProvider provideScopeProvider() {
        ScopeProvider scopeProvider = ScopeFactory.ScopeFactoryCompanion.createScopeProvider();
        // The provided ScopeProvider passes through checkNotNullFromProvides before it is handed out.
        dagger.internal.Preconditions.checkNotNullFromProvides(scopeProvider);
        return scopeProvider;
    }

    @Override // javax.inject.Provider
    public ScopeProvider get() {
        // Each get builds through provideScopeProvider again, and no ScopeProvider is cached.
        return provideScopeProvider();
    }
}
