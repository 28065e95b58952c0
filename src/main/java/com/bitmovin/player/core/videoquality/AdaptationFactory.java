package com.bitmovin.player.core.videoquality;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.PlayerStore2;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;

/**
 * Builds a new AvailableVideoQualityProcessor per get() from scope, store and event emitter
 * providers.
 */
public final class AdaptationFactory implements to.Factory<AvailableVideoQualityProcessor> {
    private final pq.Provider<ScopeProvider> scopeProvider;
    private final pq.Provider<PlayerStore2> sourceSource;
    private final pq.Provider<SourceEventEmitterInterface> trackSource;

    public AdaptationFactory(
        pq.Provider<ScopeProvider> scopeProvider,
        pq.Provider<PlayerStore2> sourceSource,
        pq.Provider<SourceEventEmitterInterface> trackSource
    ) {
        this.scopeProvider = scopeProvider;
        this.sourceSource = sourceSource;
        this.trackSource = trackSource;
    }

    @Override
    public AvailableVideoQualityProcessor get() {
        // Order scope, store, emitter must match the processor constructor used in the static
        // create.
        return AdaptationFactory.create(this.scopeProvider.get(), this.sourceSource.get(), this.trackSource.get());
    }

    public static AdaptationFactory create(
        pq.Provider<ScopeProvider> provider,
        pq.Provider<PlayerStore2> provider2,
        pq.Provider<SourceEventEmitterInterface> provider3
    ) {
        return new AdaptationFactory(provider, provider2, provider3);
    }

    /**
     * Overload for already resolved dependencies.
     */
    public static AvailableVideoQualityProcessor create(ScopeProvider scopeProvider, PlayerStore2 playerStore2, SourceEventEmitterInterface sourceEventEmitterInterface) {
        return new AvailableVideoQualityProcessor(scopeProvider, playerStore2, sourceEventEmitterInterface);
    }
}
