/*
 * Builds a DefaultImaAdEventRelayProvider from a single ScopeProvider. get() fetches the scope
 * anew each time and passes it to the static create overload, so every call yields a separate
 * relay provider object.
 */
package com.bitmovin.player.core.ads2;

import com.bitmovin.player.base.internal.util.ScopeProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScopedProvider implements Factory {

    private final Provider<ScopeProvider> provider;

    public ScopedProvider(Provider<ScopeProvider> provider) {
        this.provider = provider;
    }

    @Override
    public DefaultImaAdEventRelayProvider get() {
        return create(provider.get());
    }

    public static ScopedProvider create(Provider<ScopeProvider> provider) {
        return new ScopedProvider(provider);
    }

    public static DefaultImaAdEventRelayProvider create(ScopeProvider scopeProvider) {
        return new DefaultImaAdEventRelayProvider(scopeProvider);
    }
}
