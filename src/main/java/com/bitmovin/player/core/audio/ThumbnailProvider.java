package com.bitmovin.player.core.audio;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Builds a SelectedAudioProcessor per get(); its wiring has the same shape as MediaScopeProvider.
 */
public final class ThumbnailProvider implements to.c_2 {
    private final pq.a_2<ScopeProvider> scopeProvider;
    private final pq.a_2<PlayerStore2> sourceProvider;
    private final pq.a_2<SourceEventEmitterInterface> stateProvider;

    /**
     * sourceProvider holds the PlayerStore2 and stateProvider holds the emitter; keep this order
     * in create() and newInstance().
     */
    public ThumbnailProvider(pq.a_2<ScopeProvider> scopeProvider, pq.a_2<PlayerStore2> sourceProvider, pq.a_2<SourceEventEmitterInterface> stateProvider) {
        this.scopeProvider = scopeProvider;
        this.sourceProvider = sourceProvider;
        this.stateProvider = stateProvider;
    }

    public static ThumbnailProvider create(pq.a_2<ScopeProvider> scopeProvider, pq.a_2<PlayerStore2> sourceProvider, pq.a_2<SourceEventEmitterInterface> stateProvider) {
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
