/*
 * Supplies CastSessionManagerListener instances from a PlayerStateHolder, the events-package
 * PlayerEventEmitter and the CastEventBus. get() resolves the three providers in that order and
 * hands them to provide, which returns a new listener. ChannelFactory takes such a listener, with
 * the CastContext, to build a CastListenerRegistration.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.events.CastEventBus;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.state.PlayerStateHolder;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Uses the imported simple names Provider and Factory, the same types the other factories here
 * spell out in full.
 */
public final class TrackSelectorFactory implements Factory<CastSessionManagerListener> {
    private final Provider<PlayerStateHolder> playerStateHolderProvider;
    private final Provider<PlayerEventEmitter> playerEventEmitterProvider;
    private final Provider<CastEventBus> castEventBusProvider;

    public TrackSelectorFactory(Provider<PlayerStateHolder> playerStateHolderProvider, Provider<PlayerEventEmitter> playerEventEmitterProvider, Provider<CastEventBus> castEventBusProvider) {
        this.playerStateHolderProvider = playerStateHolderProvider;
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.castEventBusProvider = castEventBusProvider;
    }

    @Override // javax.inject.Provider
    public CastSessionManagerListener get() {
        // No instance is kept, so whether one listener is reused depends on how this factory is
        // wrapped or scoped by its user.
        return provide(this.playerStateHolderProvider.get(), this.playerEventEmitterProvider.get(), this.castEventBusProvider.get());
    }

    public static TrackSelectorFactory create(Provider<PlayerStateHolder> playerStateHolderProvider, Provider<PlayerEventEmitter> playerEventEmitterProvider, Provider<CastEventBus> castEventBusProvider) {
        return new TrackSelectorFactory(playerStateHolderProvider, playerEventEmitterProvider, castEventBusProvider);
    }

    public static CastSessionManagerListener provide(PlayerStateHolder playerStateHolder, PlayerEventEmitter playerEventEmitter, CastEventBus castEventBus) {
        return new CastSessionManagerListener(playerStateHolder, playerEventEmitter, castEventBus);
    }
}
