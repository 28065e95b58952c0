package com.bitmovin.player.core.factory;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Builds a new ActivePeriodProcessor per get(); the String id comes first and identifies the
 * owning source.
 */
public final class ScopedComponentFactory implements inject.InstanceFactory {
    private final provide.InstanceProvider<String> idProvider;
    private final provide.InstanceProvider<ScopeProvider> scopeProvider;
    private final provide.InstanceProvider<SourceProvider> playerProvider;
    private final provide.InstanceProvider<PlayerStore2> configProvider;
    /**
     * Supplies the SourceEventEmitterInterface, not state, despite the field name.
     */
    private final provide.InstanceProvider<SourceEventEmitterInterface> stateProvider;
    /**
     * Supplies the PlayerEngine passed last to the processor.
     */
    private final provide.InstanceProvider<PlayerEngine> eventBusProvider;

    public ScopedComponentFactory(provide.InstanceProvider<String> idProvider, provide.InstanceProvider<ScopeProvider> scopeProvider, provide.InstanceProvider<SourceProvider> playerProvider, provide.InstanceProvider<PlayerStore2> configProvider, provide.InstanceProvider<SourceEventEmitterInterface> stateProvider, provide.InstanceProvider<PlayerEngine> eventBusProvider) {
        this.idProvider = idProvider;
        this.scopeProvider = scopeProvider;
        this.playerProvider = playerProvider;
        this.configProvider = configProvider;
        this.stateProvider = stateProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override // provide.InstanceProvider
    public ActivePeriodProcessor get() {
        // All six providers are queried on every call, so each processor gets freshly resolved
        // dependencies in constructor order.
        return create(this.idProvider.get(), this.scopeProvider.get(), this.playerProvider.get(), this.configProvider.get(), this.stateProvider.get(), this.eventBusProvider.get());
    }

    public static ScopedComponentFactory create(provide.InstanceProvider<String> idProvider, provide.InstanceProvider<ScopeProvider> scopeProvider, provide.InstanceProvider<SourceProvider> playerProvider, provide.InstanceProvider<PlayerStore2> configProvider, provide.InstanceProvider<SourceEventEmitterInterface> stateProvider, provide.InstanceProvider<PlayerEngine> eventBusProvider) {
        return new ScopedComponentFactory(idProvider, scopeProvider, playerProvider, configProvider, stateProvider, eventBusProvider);
    }

    /**
     * The first argument is the id string from idProvider; keep it first since it shares no type
     * with the others.
     */
    public static ActivePeriodProcessor create(String str, ScopeProvider scopeProvider, SourceProvider sourceProvider, PlayerStore2 playerStore2, SourceEventEmitterInterface sourceEventEmitterInterface, PlayerEngine playerEngine) {
        return new ActivePeriodProcessor(str, scopeProvider, sourceProvider, playerStore2, sourceEventEmitterInterface, playerEngine);
    }
}
