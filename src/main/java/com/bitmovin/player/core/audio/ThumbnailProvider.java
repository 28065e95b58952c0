package com.bitmovin.player.core.audio;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Builds a SelectedAudioProcessor per get(); its wiring has the same shape as MediaScopeProvider.
 */
public final class ThumbnailProvider implements javax.inject.Provider {
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<PlayerStore2> sourceProvider;
    private final javax.inject.Provider<SourceEventEmitterInterface> stateProvider;

    /**
     * sourceProvider holds the PlayerStore2 and stateProvider holds the emitter; keep this order
     * in create() and newInstance().
     */
    public ThumbnailProvider(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore2> sourceProvider, javax.inject.Provider<SourceEventEmitterInterface> stateProvider) {
        this.scopeProvider = scopeProvider;
        this.sourceProvider = sourceProvider;
        this.stateProvider = stateProvider;
    }

    public static ThumbnailProvider create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore2> sourceProvider, javax.inject.Provider<SourceEventEmitterInterface> stateProvider) {
        return new ThumbnailProvider(scopeProvider, sourceProvider, stateProvider);
    }

    public static SelectedAudioProcessor newInstance(ScopeProvider scopeProvider, PlayerStore2 playerStore2, SourceEventEmitterInterface sourceEventEmitterInterface) {
        return new SelectedAudioProcessor(scopeProvider, playerStore2, sourceEventEmitterInterface);
    }

    @Override
    public SelectedAudioProcessor get() {
        // Dependencies are resolved per call, in constructor order.
        return newInstance(this.scopeProvider.get(), this.sourceProvider.get(), this.stateProvider.get());
    }
}
