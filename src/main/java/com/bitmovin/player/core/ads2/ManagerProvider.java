package com.bitmovin.player.core.ads2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.PlayerEventEmitter;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The field names do not match their types: providerValue supplies the PlayerEventEmitter and
 * managerProvider supplies the ImaAdEventRelayProvider.
 */
public final class ManagerProvider implements Factory {

    private final Provider<ScopeProvider> scopeProvider;

    private final Provider<PlayerEventEmitter> providerValue;

    private final Provider<ImaAdEventRelayProvider> managerProvider;

    public ManagerProvider(Provider<ScopeProvider> scopeProvider, Provider<PlayerEventEmitter> providerValue, Provider<ImaAdEventRelayProvider> managerProvider) {
        this.scopeProvider = scopeProvider;
        this.providerValue = providerValue;
        this.managerProvider = managerProvider;
    }

    @Override
    public DefaultImaAdBreakTranslator get() {
        // The relay provider is resolved fresh on each call, so every translator gets whatever
        // instance that provider returns at the time.
        return create(
                scopeProvider.get(),
                providerValue.get(),
                managerProvider.get()
        );
    }

    public static ManagerProvider create(Provider<ScopeProvider> scopeProvider, Provider<PlayerEventEmitter> providerValue, Provider<ImaAdEventRelayProvider> managerProvider) {
        return new ManagerProvider(scopeProvider, providerValue, managerProvider);
    }

    /**
     * Each call yields a new DefaultImaAdBreakTranslator; any state it holds is not shared between
     * calls.
     */
    public static DefaultImaAdBreakTranslator create(
            ScopeProvider scopeProvider,
            PlayerEventEmitter playerEventEmitter,
            ImaAdEventRelayProvider imaAdEventRelayProvider
    ) {
        return new DefaultImaAdBreakTranslator(scopeProvider, playerEventEmitter, imaAdEventRelayProvider);
    }
}
