/*
 * Produces a SourceLifecycle from a String used as its sourceId, a SourceEventEmitterInterface, a
 * PlayerStore2 and a SourceProvider, all resolved when get() is called. createInstance accepts the
 * four values directly and only calls the SourceLifecycle constructor.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.state.PlayerStore2;

import javax.inject.Provider;

public final class StringConfigFactory implements Provider {

    /**
     * This Provider supplies the sourceId. Its value is passed on without any check here, so
     * whatever String, or null, the Provider returns reaches the SourceLifecycle constructor.
     */
    private final Provider<String> stringProvider;

    private final Provider<SourceEventEmitterInterface> sourceEventEmitterInterfaceProvider;

    /**
     * PlayerStore2 is a separate type from the PlayerStore used by the other factories in this
     * package.
     */
    private final Provider<PlayerStore2> playerStore2Provider;

    private final Provider<SourceProvider> sourceProviderProvider;

    /**
     * Keeps the four Provider references without resolving them.
     */
    public StringConfigFactory(Provider<String> stringProvider, Provider<SourceEventEmitterInterface> sourceEventEmitterInterfaceProvider, Provider<PlayerStore2> playerStore2Provider, Provider<SourceProvider> sourceProviderProvider) {
        this.stringProvider = stringProvider;
        this.sourceEventEmitterInterfaceProvider = sourceEventEmitterInterfaceProvider;
        this.playerStore2Provider = playerStore2Provider;
        this.sourceProviderProvider = sourceProviderProvider;
    }

    public static StringConfigFactory create(Provider<String> stringProvider, Provider<SourceEventEmitterInterface> sourceEventEmitterInterfaceProvider, Provider<PlayerStore2> playerStore2Provider, Provider<SourceProvider> sourceProviderProvider) {
        return new StringConfigFactory(stringProvider, sourceEventEmitterInterfaceProvider, playerStore2Provider, sourceProviderProvider);
    }

    public static SourceLifecycle createInstance(String sourceId, SourceEventEmitterInterface sourceEventEmitterInterface, PlayerStore2 playerStore2, SourceProvider sourceProvider) {
        return new SourceLifecycle(sourceId, sourceEventEmitterInterface, playerStore2, sourceProvider);
    }

    @Override
    public SourceLifecycle get() {
        // Each call fetches the sourceId again, so a Provider that returns different Strings
        // yields SourceLifecycle objects with different ids.
        return createInstance(this.stringProvider.get(), this.sourceEventEmitterInterfaceProvider.get(), this.playerStore2Provider.get(), this.sourceProviderProvider.get());
    }
}
