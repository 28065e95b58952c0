package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.events.CastEventBus;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.state.PlayerStateHolder;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Despite the name, this factory produces a CastSessionManagerListener; it uses the imported
 * Provider and Factory short names where the others are fully qualified.
 */
public final class TrackSelectorFactory implements Factory<CastSessionManagerListener> {
    private final Provider<PlayerStateHolder> configProvider;
    private final Provider<PlayerEventEmitter> contextProvider;
    private final Provider<CastEventBus> settingsProvider;

    public TrackSelectorFactory(Provider<PlayerStateHolder> configProvider, Provider<PlayerEventEmitter> contextProvider, Provider<CastEventBus> settingsProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override // javax.inject.Provider
    public CastSessionManagerListener get() {
        // A new listener is built per call; ChannelFactory requests one through its own provider,
        // so whether both share an instance depends on scoping.
        return provide(this.configProvider.get(), this.contextProvider.get(), this.settingsProvider.get());
    }

    public static TrackSelectorFactory create(Provider<PlayerStateHolder> configProvider, Provider<PlayerEventEmitter> contextProvider, Provider<CastEventBus> settingsProvider) {
        return new TrackSelectorFactory(configProvider, contextProvider, settingsProvider);
    }

    /**
     * Parameters are the state holder, the events-package emitter and the CastEventBus, in that
     * order.
     */
    public static CastSessionManagerListener provide(PlayerStateHolder config, PlayerEventEmitter context, CastEventBus settings) {
        return new CastSessionManagerListener(config, context, settings);
    }
}
