/*
 * Wires a DefaultImaAdBreakTranslator from a scope, the player event emitter and an
 * ImaAdEventRelayProvider. The instance method get() pulls a value from each stored provider and
 * passes the values to the static three-object create overload, which calls the constructor. The
 * provider-taking create overload builds the factory itself.
 */
package com.bitmovin.player.core.ads2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.PlayerEventEmitter;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new DefaultImaAdBreakTranslator on each get() from the scope, the player event emitter
 * and the ImaAdEventRelayProvider.
 */
public final class ManagerProvider implements Factory {

    private final Provider<ScopeProvider> scopeProvider;

    private final Provider<PlayerEventEmitter> playerEventEmitterProvider;

    private final Provider<ImaAdEventRelayProvider> imaAdEventRelayProviderProvider;

    /**
     * Only stores the providers: none is asked for a value until get() runs, and no argument is
     * checked for null.
     */
    public ManagerProvider(Provider<ScopeProvider> scopeProvider, Provider<PlayerEventEmitter> playerEventEmitterProvider, Provider<ImaAdEventRelayProvider> imaAdEventRelayProviderProvider) {
        this.scopeProvider = scopeProvider;
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.imaAdEventRelayProviderProvider = imaAdEventRelayProviderProvider;
    }

    @Override
    public DefaultImaAdBreakTranslator get() {
        // Java evaluates these arguments left to right, so the scope is fetched first and the
        // relay provider last, and every call fetches all three again.
        return create(
                scopeProvider.get(),
                playerEventEmitterProvider.get(),
                imaAdEventRelayProviderProvider.get()
        );
    }

    public static ManagerProvider create(Provider<ScopeProvider> scopeProvider, Provider<PlayerEventEmitter> playerEventEmitterProvider, Provider<ImaAdEventRelayProvider> imaAdEventRelayProviderProvider) {
        return new ManagerProvider(scopeProvider, playerEventEmitterProvider, imaAdEventRelayProviderProvider);
    }

    public static DefaultImaAdBreakTranslator create(
            ScopeProvider scopeProvider,
            PlayerEventEmitter playerEventEmitter,
            ImaAdEventRelayProvider imaAdEventRelayProvider
    ) {
        return new DefaultImaAdBreakTranslator(scopeProvider, playerEventEmitter, imaAdEventRelayProvider);
    }
}
