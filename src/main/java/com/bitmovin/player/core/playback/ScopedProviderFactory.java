package com.bitmovin.player.core.playback;

import com.bitmovin.player.base.internal.util.ScopeProvider;

import javax.inject.Provider;

/**
 * Builds a LicenseScopeHolder from the ScopeProvider returned by the held Provider. This class keeps no
 * instance of its own.
 */
public final class ScopedProviderFactory implements Provider {

    private final Provider<ScopeProvider> scopeProviderProvider;

    public ScopedProviderFactory(Provider<ScopeProvider> scopeProviderProvider) {
        this.scopeProviderProvider = scopeProviderProvider;
    }

    public static ScopedProviderFactory create(Provider<ScopeProvider> scopeProviderProvider) {
        return new ScopedProviderFactory(scopeProviderProvider);
    }

    /**
     * Static so callers that already hold a ScopeProvider can build the holder without going
     * through get().
     */
    public static LicenseScopeHolder createInstance(ScopeProvider scopeProvider) {
        return new LicenseScopeHolder(scopeProvider);
    }

    /**
     * Each call asks the Provider again and constructs a new LicenseScopeHolder. Repeated calls never
     * return the same holder from this class.
     */
    @Override
    public LicenseScopeHolder get() {
        return createInstance(this.scopeProviderProvider.get());
    }
}
