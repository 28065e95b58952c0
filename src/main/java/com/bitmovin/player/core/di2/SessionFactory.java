package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.advertising.AdManager;
import com.bitmovin.player.core.advertising.AdPlayer;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.player.PlayerWrapper;

/**
 * Builds the AdPlayer from the player wrapper, event emitter and ad manager.
 */
public final class SessionFactory implements to.c_2<AdPlayer> {
    private final pq.a_2<PlayerWrapper> engineProvider;
    private final pq.a_2<PlayerEventEmitter> sourceProvider;
    private final pq.a_2<AdManager> trackProvider;

    /**
     * The field names engineProvider, sourceProvider and trackProvider do not describe their
     * types; keep them matched to the generic types when rewiring.
     */
    public SessionFactory(pq.a_2<PlayerWrapper> engineProvider, pq.a_2<PlayerEventEmitter> sourceProvider, pq.a_2<AdManager> trackProvider) {
        this.engineProvider = engineProvider;
        this.sourceProvider = sourceProvider;
        this.trackProvider = trackProvider;
    }

    @Override // pq.a_2
    public AdPlayer get() {
        // Each get resolves all three providers again, so this class adds no caching.
        return provideSession(this.engineProvider.get(), this.sourceProvider.get(), this.trackProvider.get());
    }

    public static SessionFactory create(pq.a_2<PlayerWrapper> engineProvider, pq.a_2<PlayerEventEmitter> sourceProvider, pq.a_2<AdManager> trackProvider) {
        return new SessionFactory(engineProvider, sourceProvider, trackProvider);
    }

    public static AdPlayer provideSession(PlayerWrapper playerWrapper, PlayerEventEmitter playerEventEmitter, AdManager adManager) {
        // The result is checked with ai.h_2.e before it is handed out.
        AdPlayer adPlayer = AdComponentsFactory.INSTANCE.provideSession(playerWrapper, playerEventEmitter, adManager);
        ai.h_2.e(adPlayer);
        return adPlayer;
    }
}
