/*
 * Creates AvailableVideoQualityProcessor objects for dependency injection from providers of a
 * scope provider, a PlayerStore2 and a source event emitter. get() resolves the three providers
 * and calls the instance-taking create, which constructs the processor. The provider-taking
 * create, whose parameters are only numbered, builds this factory.
 */
package com.bitmovin.player.core.videoquality;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.PlayerStore2;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;

public final class AdaptationFactory implements dagger.internal.Factory<AvailableVideoQualityProcessor> {
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<PlayerStore2> playerStore2Provider;
    private final javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterInterfaceProvider;

    public AdaptationFactory(
        javax.inject.Provider<ScopeProvider> scopeProvider,
        javax.inject.Provider<PlayerStore2> playerStore2Provider,
        javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterInterfaceProvider
    ) {
        this.scopeProvider = scopeProvider;
        this.playerStore2Provider = playerStore2Provider;
        this.sourceEventEmitterInterfaceProvider = sourceEventEmitterInterfaceProvider;
    }

    @Override
    public AvailableVideoQualityProcessor get() {
        // Each call resolves all three providers and returns a newly constructed processor.
        return AdaptationFactory.create(this.scopeProvider.get(), this.playerStore2Provider.get(), this.sourceEventEmitterInterfaceProvider.get());
    }

    public static AdaptationFactory create(
        javax.inject.Provider<ScopeProvider> provider,
        javax.inject.Provider<PlayerStore2> provider2,
        javax.inject.Provider<SourceEventEmitterInterface> provider3
    ) {
        // provider, provider2 and provider3 map in order to the scope provider, the store and the
        // event emitter fields. Their generic types enforce that mapping at compile time.
        return new AdaptationFactory(provider, provider2, provider3);
    }

    public static AvailableVideoQualityProcessor create(ScopeProvider scopeProvider, PlayerStore2 playerStore2, SourceEventEmitterInterface sourceEventEmitterInterface) {
        // The scope provider comes first here, unlike in SourceListenerFactory, where it is the
        // last argument.
        return new AvailableVideoQualityProcessor(scopeProvider, playerStore2, sourceEventEmitterInterface);
    }
}
