/*
 * Constructs DvrWindowTracker instances from a String id, a PlayerStore2, a
 * SourceEventEmitterInterface and the PlayerEngine. The four providers are stored as given and
 * resolved together in get(), which passes the results to newInstance.
 */
package com.bitmovin.player.core.time;

import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.state.PlayerStore2;

public final class ResourceProvider implements javax.inject.Provider {
    /**
     * The id arrives through a Provider<String>, so the injector binding decides which String
     * becomes the tracker's first constructor argument.
     */
    private final javax.inject.Provider<String> sourceIdProvider;
    private final javax.inject.Provider<PlayerStore2> storeProvider;
    private final javax.inject.Provider<SourceEventEmitterInterface> eventEmitterProvider;
    private final javax.inject.Provider<PlayerEngine> playerEngineProvider;

    public ResourceProvider(javax.inject.Provider<String> sourceIdProvider, javax.inject.Provider<PlayerStore2> storeProvider, javax.inject.Provider<SourceEventEmitterInterface> eventEmitterProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.playerEngineProvider = playerEngineProvider;
    }

    @Override // javax.inject.Provider
    public DvrWindowTracker get() {
        // Resolves the id, store, emitter and engine in that order and builds a new tracker each
        // time; nothing is cached here.
        return newInstance(this.sourceIdProvider.get(), this.storeProvider.get(), this.eventEmitterProvider.get(), this.playerEngineProvider.get());
    }

    public static ResourceProvider create(javax.inject.Provider<String> sourceIdProvider, javax.inject.Provider<PlayerStore2> storeProvider, javax.inject.Provider<SourceEventEmitterInterface> eventEmitterProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider) {
        return new ResourceProvider(sourceIdProvider, storeProvider, eventEmitterProvider, playerEngineProvider);
    }

    public static DvrWindowTracker newInstance(String sourceId, PlayerStore2 playerStore2, SourceEventEmitterInterface sourceEventEmitterInterface, PlayerEngine playerEngine) {
        return new DvrWindowTracker(sourceId, playerStore2, sourceEventEmitterInterface, playerEngine);
    }
}
