/*
 * Produces an AdPlayer for injection from a PlayerWrapper, a PlayerEventEmitter and an AdManager.
 * get resolves the three providers and passes them to the static provideSession. provideSession
 * lets AdComponentsFactory.createAdPlayer build the player and throws on null. The AdPlayer made
 * here is one of the inputs PlayerFactory takes.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.advertising.AdManager;
import com.bitmovin.player.core.advertising.AdPlayer;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.player.PlayerWrapper;

public final class SessionFactory implements javax.inject.Provider<AdPlayer> {
    private final javax.inject.Provider<PlayerWrapper> playerWrapperProvider;
    private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider;
    private final javax.inject.Provider<AdManager> adManagerProvider;

    /**
     * Each field is named after the type it supplies; keep them matched to the generic types when
     * rewiring.
     */
    public SessionFactory(javax.inject.Provider<PlayerWrapper> playerWrapperProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<AdManager> adManagerProvider) {
        this.playerWrapperProvider = playerWrapperProvider;
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.adManagerProvider = adManagerProvider;
    }

    @Override // javax.inject.Provider
    public AdPlayer get() {
        // Each call resolves all three providers in order and calls createAdPlayer anew. Nothing
        // is cached in this factory.
        return provideSession(this.playerWrapperProvider.get(), this.playerEventEmitterProvider.get(), this.adManagerProvider.get());
    }

    public static SessionFactory create(javax.inject.Provider<PlayerWrapper> playerWrapperProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<AdManager> adManagerProvider) {
        return new SessionFactory(playerWrapperProvider, playerEventEmitterProvider, adManagerProvider);
    }

    /**
     * Static, so callers holding ready values can build an AdPlayer without this factory.
     */
    public static AdPlayer provideSession(PlayerWrapper playerWrapper, PlayerEventEmitter playerEventEmitter, AdManager adManager) {
        // The result is checked with checkNotNullFromProvides before it is handed out.
        AdPlayer adPlayer = AdComponentsFactory.AdComponentsFactoryCompanion.createAdPlayer(playerWrapper, playerEventEmitter, adManager);
        // A null from createAdPlayer makes this throw NullPointerException, so provideSession
        // never returns null.
        dagger.internal.Preconditions.checkNotNullFromProvides(adPlayer);
        return adPlayer;
    }
}
