package com.bitmovin.player.core.audio;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Builds an AvailableAudioProcessor per get() from a scope, a PlayerStore2 and a source event
 * emitter.
 */
public final class MediaScopeProvider implements javax.inject.Provider {
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<PlayerStore2> sourceProvider;
    private final javax.inject.Provider<SourceEventEmitterInterface> stateProvider;

    /**
     * Field names sourceProvider and stateProvider hold the store and the emitter respectively;
     * follow the types, not the names.
     */
    public MediaScopeProvider(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore2> sourceProvider, javax.inject.Provider<SourceEventEmitterInterface> stateProvider) {
        this.scopeProvider = scopeProvider;
        this.sourceProvider = sourceProvider;
        this.stateProvider = stateProvider;
    }

    public static MediaScopeProvider create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore2> sourceProvider, javax.inject.Provider<SourceEventEmitterInterface> stateProvider) {
        return new MediaScopeProvider(scopeProvider, sourceProvider, stateProvider);
    }

    public static AvailableAudioProcessor newInstance(ScopeProvider scopeProvider, PlayerStore2 playerStore2, SourceEventEmitterInterface sourceEventEmitterInterface) {
        return new AvailableAudioProcessor(scopeProvider, playerStore2, sourceEventEmitterInterface);
    }

    @Override
    public AvailableAudioProcessor get() {
        // Dependencies are resolved per call, in the same order as the constructor.
        return newInstance(this.scopeProvider.get(), this.sourceProvider.get(), this.stateProvider.get());
    }
}
