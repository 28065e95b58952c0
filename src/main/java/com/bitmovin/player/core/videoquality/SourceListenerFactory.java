/*
 * Creates SelectedVideoQualityProcessor objects for dependency injection from four providers: a
 * PlayerStore2, a source event emitter, a codec-aware track selector and a scope provider. get()
 * resolves each provider once per call and forwards the results to the instance-taking create, the
 * only place the processor is constructed. The provider-taking create just stores providers in a
 * new factory.
 */
package com.bitmovin.player.core.videoquality;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.state.PlayerStore2;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.trackselection.CodecAwareTrackSelector;

public final class SourceListenerFactory implements dagger.internal.Factory<SelectedVideoQualityProcessor> {
    private final javax.inject.Provider<PlayerStore2> playerStore;
    private final javax.inject.Provider<SourceEventEmitterInterface> eventEmitter;
    private final javax.inject.Provider<CodecAwareTrackSelector> trackSelector;
    /**
     * The scope provider is held last here, matching the processor constructor, which takes it as
     * its final argument.
     */
    private final javax.inject.Provider<ScopeProvider> scopeProvider;

    public SourceListenerFactory(
        javax.inject.Provider<PlayerStore2> playerStore,
        javax.inject.Provider<SourceEventEmitterInterface> eventEmitter,
        javax.inject.Provider<CodecAwareTrackSelector> trackSelector,
        javax.inject.Provider<ScopeProvider> scopeProvider
    ) {
        this.playerStore = playerStore;
        this.eventEmitter = eventEmitter;
        this.trackSelector = trackSelector;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public SelectedVideoQualityProcessor get() {
        // The argument order store, emitter, selector, scope must match the processor constructor.
        // Each call returns a separate processor.
        return SourceListenerFactory.create(this.playerStore.get(), this.eventEmitter.get(), this.trackSelector.get(), this.scopeProvider.get());
    }

    public static SourceListenerFactory create(
        javax.inject.Provider<PlayerStore2> provider,
        javax.inject.Provider<SourceEventEmitterInterface> provider2,
        javax.inject.Provider<CodecAwareTrackSelector> provider3,
        javax.inject.Provider<ScopeProvider> provider4
    ) {
        // provider through provider4 map in order to the store, emitter, track selector and scope
        // provider.
        return new SourceListenerFactory(provider, provider2, provider3, provider4);
    }

    public static SelectedVideoQualityProcessor create(PlayerStore2 playerStore2, SourceEventEmitterInterface sourceEventEmitterInterface, CodecAwareTrackSelector codecAwareTrackSelector, ScopeProvider scopeProvider) {
        // The argument list mirrors the constructor exactly, with no conversion or defaulting
        // applied.
        return new SelectedVideoQualityProcessor(playerStore2, sourceEventEmitterInterface, codecAwareTrackSelector, scopeProvider);
    }
}
