package com.bitmovin.player.core.di2;

/**
 * Stateless provider of the source's BaseUrlExclusionList, shared through InstanceHolder so only one instance ever exists.
 */
public final class ScopeFactory2 implements javax.inject.Provider<androidx.media3.exoplayer.dash.BaseUrlExclusionList> {

    public static final class InstanceHolder {
        private static final ScopeFactory2 INSTANCE = new ScopeFactory2();

        public static ScopeFactory2 getInstance() {
            return INSTANCE;
        }
    }

    public static ScopeFactory2 create() {
        return InstanceHolder.getInstance();
    }

    public static androidx.media3.exoplayer.dash.BaseUrlExclusionList provideScope() {
        // The value comes from SourceEventsFactory and is checked with Preconditions.checkNotNullFromProvides before it is
        // returned.
        androidx.media3.exoplayer.dash.BaseUrlExclusionList scope = SourceEventsFactory.SourceEventsFactoryCompanion.createEventBus();
        dagger.internal.Preconditions.checkNotNullFromProvides(scope);
        return scope;
    }

    @Override // javax.inject.Provider
    public androidx.media3.exoplayer.dash.BaseUrlExclusionList get() {
        return provideScope();
    }
}
