package com.bitmovin.player.core.time;

import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Factory for DvrWindowTracker, bound to one source id.
 */
public final class ResourceProvider implements to.c_2 {
    private final pq.a_2<String> sourceIdProvider;
    private final pq.a_2<PlayerStore2> storeProvider;
    private final pq.a_2<SourceEventEmitterInterface> eventEmitterProvider;
    private final pq.a_2<PlayerEngine> playerEngineProvider;

    public ResourceProvider(pq.a_2<String> sourceIdProvider, pq.a_2<PlayerStore2> storeProvider, pq.a_2<SourceEventEmitterInterface> eventEmitterProvider, pq.a_2<PlayerEngine> playerEngineProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.playerEngineProvider = playerEngineProvider;
    }

    @Override // pq.a_2
    public DvrWindowTracker get() {
        // The source id string is resolved from its provider on each get, so each tracker is tied
        // to the id current at build time.
        return newInstance(this.sourceIdProvider.get(), this.storeProvider.get(), this.eventEmitterProvider.get(), this.playerEngineProvider.get());
    }

    public static ResourceProvider create(pq.a_2<String> sourceIdProvider, pq.a_2<PlayerStore2> storeProvider, pq.a_2<SourceEventEmitterInterface> eventEmitterProvider, pq.a_2<PlayerEngine> playerEngineProvider) {
        return new ResourceProvider(sourceIdProvider, storeProvider, eventEmitterProvider, playerEngineProvider);
    }

    /**
     * Uses PlayerStore2, not PlayerStore; the two store types are not interchangeable here.
     */
    public static DvrWindowTracker newInstance(String sourceId, PlayerStore2 playerStore2, SourceEventEmitterInterface sourceEventEmitterInterface, PlayerEngine playerEngine) {
        return new DvrWindowTracker(sourceId, playerStore2, sourceEventEmitterInterface, playerEngine);
    }
}
