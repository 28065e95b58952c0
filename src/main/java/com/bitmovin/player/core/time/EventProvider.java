package com.bitmovin.player.core.time;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Factory for DurationProcessor built from scope, PlayerStore2 and the source event emitter.
 */
public final class EventProvider implements to.c_2 {
    private final pq.a_2<ScopeProvider> scopeProvider;
    private final pq.a_2<PlayerStore2> storeProvider;
    private final pq.a_2<SourceEventEmitterInterface> eventEmitterProvider;

    public EventProvider(pq.a_2<ScopeProvider> scopeProvider, pq.a_2<PlayerStore2> storeProvider, pq.a_2<SourceEventEmitterInterface> eventEmitterProvider) {
        this.scopeProvider = scopeProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
    }

    @Override // pq.a_2
    public DurationProcessor get() {
        return newInstance(this.scopeProvider.get(), this.storeProvider.get(), this.eventEmitterProvider.get());
    }

    public static EventProvider create(pq.a_2<ScopeProvider> scopeProvider, pq.a_2<PlayerStore2> storeProvider, pq.a_2<SourceEventEmitterInterface> eventEmitterProvider) {
        return new EventProvider(scopeProvider, storeProvider, eventEmitterProvider);
    }

    /**
     * Builds the processor directly from its three dependencies.
     */
    public static DurationProcessor newInstance(ScopeProvider scopeProvider, PlayerStore2 playerStore2, SourceEventEmitterInterface sourceEventEmitter) {
        return new DurationProcessor(scopeProvider, playerStore2, sourceEventEmitter);
    }
}
