package com.bitmovin.player.core.di2;

/**
 * Stateless provider of h2.b_2, shared through InstanceHolder so only one instance ever exists.
 */
public final class ScopeFactory2 implements javax.inject.Provider<h2.b_2> {

    public static final class InstanceHolder {
        private static final ScopeFactory2 INSTANCE = new ScopeFactory2();

        public static ScopeFactory2 getInstance() {
            return INSTANCE;
        }
    }

    public static ScopeFactory2 create() {
        return InstanceHolder.getInstance();
    }

    public static h2.b_2 provideScope() {
        // The value comes from SourceEventsFactory and is checked with ai.h_2.e before it is
        // returned.
        h2.b_2 scope = SourceEventsFactory.INSTANCE.provideScope();
        dagger.internal.Preconditions.checkNotNullFromProvides(scope);
        return scope;
    }

    @Override // javax.inject.Provider
    public h2.b_2 get() {
        return provideScope();
    }
}
