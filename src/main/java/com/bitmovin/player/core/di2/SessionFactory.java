package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.advertising.AdManager;
import com.bitmovin.player.core.advertising.AdPlayer;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.player.PlayerWrapper;

/**
 * Builds the AdPlayer from the player wrapper, event emitter and ad manager.
 */
public final class SessionFactory implements javax.inject.Provider<AdPlayer> {
    private final javax.inject.Provider<PlayerWrapper> engineProvider;
    private final javax.inject.Provider<PlayerEventEmitter> sourceProvider;
    private final javax.inject.Provider<AdManager> trackProvider;

    /**
     * The field names engineProvider, sourceProvider and trackProvider do not describe their
     * types; keep them matched to the generic types when rewiring.
     */
    public SessionFactory(javax.inject.Provider<PlayerWrapper> engineProvider, javax.inject.Provider<PlayerEventEmitter> sourceProvider, javax.inject.Provider<AdManager> trackProvider) {
        this.engineProvider = engineProvider;
        this.sourceProvider = sourceProvider;
        this.trackProvider = trackProvider;
    }

    @Override // javax.inject.Provider
    public AdPlayer get() {
        // Each get resolves all three providers again, so this class adds no caching.
        return provideSession(this.engineProvider.get(), this.sourceProvider.get(), this.trackProvider.get());
    }

    public static SessionFactory create(javax.inject.Provider<PlayerWrapper> engineProvider, javax.inject.Provider<PlayerEventEmitter> sourceProvider, javax.inject.Provider<AdManager> trackProvider) {
        return new SessionFactory(engineProvider, sourceProvider, trackProvider);
    }

    public static AdPlayer provideSession(PlayerWrapper playerWrapper, PlayerEventEmitter playerEventEmitter, AdManager adManager) {
        // The result is checked with checkNotNullFromProvides before it is handed out.
        AdPlayer adPlayer = AdComponentsFactory.AdComponentsFactoryCompanion.createAdPlayer(playerWrapper, playerEventEmitter, adManager);
        dagger.internal.Preconditions.checkNotNullFromProvides(adPlayer);
        return adPlayer;
    }
}
