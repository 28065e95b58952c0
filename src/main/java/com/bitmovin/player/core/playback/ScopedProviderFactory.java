package com.bitmovin.player.core.playback;

import com.bitmovin.player.base.internal.util.ScopeProvider;

import pq.a_2;
import to.c_2;

/**
 * Builds a LicenseScopeHolder from the ScopeProvider returned by the held a_2. This class keeps no
 * instance of its own.
 */
public final class ScopedProviderFactory implements c_2 {

    private final a_2<ScopeProvider> scopeProviderProvider;

    public ScopedProviderFactory(a_2<ScopeProvider> scopeProviderProvider) {
        this.scopeProviderProvider = scopeProviderProvider;
    }

    public static ScopedProviderFactory create(a_2<ScopeProvider> scopeProviderProvider) {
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
     * Each call asks the a_2 again and constructs a new LicenseScopeHolder. Repeated calls never
     * return the same holder from this class.
     */
    @Override
    public LicenseScopeHolder get() {
        return createInstance(this.scopeProviderProvider.get());
    }
}
