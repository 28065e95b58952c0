/*
 * Builds DurationProcessor instances from a ScopeProvider, a PlayerStore2 and a
 * SourceEventEmitterInterface. Each is held as a provider until get() resolves them and hands them
 * to newInstance.
 */
package com.bitmovin.player.core.time;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.state.PlayerStore2;

public final class EventProvider implements javax.inject.Provider {
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    /**
     * Typed as PlayerStore2, not the PlayerStore taken by several neighbouring providers, so it
     * resolves a different injected type.
     */
    private final javax.inject.Provider<PlayerStore2> storeProvider;
    private final javax.inject.Provider<SourceEventEmitterInterface> eventEmitterProvider;

    public EventProvider(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore2> storeProvider, javax.inject.Provider<SourceEventEmitterInterface> eventEmitterProvider) {
        this.scopeProvider = scopeProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
    }

    @Override // javax.inject.Provider
    public DurationProcessor get() {
        // Every call constructs a new DurationProcessor; the scope, store and emitter are fetched
        // in that order.
        return newInstance(this.scopeProvider.get(), this.storeProvider.get(), this.eventEmitterProvider.get());
    }

    public static EventProvider create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore2> storeProvider, javax.inject.Provider<SourceEventEmitterInterface> eventEmitterProvider) {
        return new EventProvider(scopeProvider, storeProvider, eventEmitterProvider);
    }

    public static DurationProcessor newInstance(ScopeProvider scopeProvider, PlayerStore2 playerStore2, SourceEventEmitterInterface sourceEventEmitter) {
        return new DurationProcessor(scopeProvider, playerStore2, sourceEventEmitter);
    }
}
