/*
 * Creates a SourceEventEmitterInterface for injection by passing a PlayerEventListener and a
 * PlayerEventEmitter to SourceEventsFactory.attachPlayerEvents. get resolves the two providers and
 * delegates to the static provideState, which null-checks the result.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.events.PlayerEventListener;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;

public final class StateFactory implements javax.inject.Provider<SourceEventEmitterInterface> {
    /**
     * The listener comes before the emitter; the order matters for
     * provideState.
     */
    private final javax.inject.Provider<PlayerEventListener> playerEventListenerProvider;
    private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider;

    /**
     * The parameter order mirrors the fields. Because the two providers have different type
     * arguments, swapping them fails to type-check.
     */
    public StateFactory(javax.inject.Provider<PlayerEventListener> playerEventListenerProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider) {
        this.playerEventListenerProvider = playerEventListenerProvider;
        this.playerEventEmitterProvider = playerEventEmitterProvider;
    }

    @Override // javax.inject.Provider
    public SourceEventEmitterInterface get() {
        // Both providers are queried on every call, listener first, and attachPlayerEvents runs
        // again each time.
        return provideState(this.playerEventListenerProvider.get(), this.playerEventEmitterProvider.get());
    }

    public static StateFactory create(javax.inject.Provider<PlayerEventListener> playerEventListenerProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider) {
        return new StateFactory(playerEventListenerProvider, playerEventEmitterProvider);
    }

    public static SourceEventEmitterInterface provideState(PlayerEventListener playerEventListener, PlayerEventEmitter playerEventEmitter) {
        // The source events factory builds the emitter, and checkNotNullFromProvides checks it before it is
        // returned.
        SourceEventEmitterInterface sourceEventEmitter = SourceEventsFactory.SourceEventsFactoryCompanion.attachPlayerEvents(playerEventListener, playerEventEmitter);
        // A null emitter makes this throw NullPointerException, so provideState never returns
        // null.
        dagger.internal.Preconditions.checkNotNullFromProvides(sourceEventEmitter);
        return sourceEventEmitter;
    }
}
