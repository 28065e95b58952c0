package com.bitmovin.player.core.playback;

import com.bitmovin.player.base.internal.util.ScopeProvider;

import javax.inject.Provider;

/**
 * Builds the HTTP client (DefaultHttpClient) from the ScopeProvider returned by the held Provider. This class keeps no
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
    public static HttpClient createInstance(ScopeProvider scopeProvider) {
        return new DefaultHttpClient(scopeProvider);
    }

    /**
     * Each call asks the Provider again and constructs a new client. Repeated calls never
     * return the same holder from this class.
     */
    @Override
    public HttpClient get() {
        return createInstance(this.scopeProviderProvider.get());
    }
}
