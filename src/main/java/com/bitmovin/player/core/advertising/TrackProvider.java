/*
 * Injection provider that builds a new AdItemFactory on each get() from the player event emitter,
 * two different AdPlayerFactory types and the IMA ads dependencies. The two factory types share a
 * simple name. The one from the advertising2 package is written fully qualified in this file, and
 * the imported one comes from ads3.
 */
package com.bitmovin.player.core.advertising;

import com.bitmovin.player.core.ads2.ImaAdsDependencies;
import com.bitmovin.player.core.ads3.AdPlayerFactory;
import com.bitmovin.player.core.events.PlayerEventEmitter;

public final class TrackProvider implements javax.inject.Provider {
    /**
     * Holds the ads3 factory, which becomes newInstance's adPlayerFactory argument.
     */
    private final javax.inject.Provider<AdPlayerFactory> progressiveAdPlayerFactoryProvider;
    /**
     * Holds the advertising2 factory, which becomes newInstance's adPlayerFactory2 argument.
     */
    private final javax.inject.Provider<com.bitmovin.player.core.advertising2.AdPlayerFactory> bitmovinAdPlayerFactoryProvider;
    private final javax.inject.Provider<ImaAdsDependencies> imaAdsDependenciesProvider;
    private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider;

    public TrackProvider(javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<AdPlayerFactory> progressiveAdPlayerFactoryProvider, javax.inject.Provider<com.bitmovin.player.core.advertising2.AdPlayerFactory> bitmovinAdPlayerFactoryProvider, javax.inject.Provider<ImaAdsDependencies> imaAdsDependenciesProvider) {
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.progressiveAdPlayerFactoryProvider = progressiveAdPlayerFactoryProvider;
        this.bitmovinAdPlayerFactoryProvider = bitmovinAdPlayerFactoryProvider;
        this.imaAdsDependenciesProvider = imaAdsDependenciesProvider;
    }

    public static TrackProvider create(javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<AdPlayerFactory> progressiveAdPlayerFactoryProvider, javax.inject.Provider<com.bitmovin.player.core.advertising2.AdPlayerFactory> bitmovinAdPlayerFactoryProvider, javax.inject.Provider<ImaAdsDependencies> imaAdsDependenciesProvider) {
        return new TrackProvider(playerEventEmitterProvider, progressiveAdPlayerFactoryProvider, bitmovinAdPlayerFactoryProvider, imaAdsDependenciesProvider);
    }

    /**
     * Swapping the two factory arguments would not compile, because their types differ even though
     * their names nearly match.
     */
    public static AdItemFactory newInstance(PlayerEventEmitter playerEventEmitter, AdPlayerFactory adPlayerFactory, com.bitmovin.player.core.advertising2.AdPlayerFactory adPlayerFactory2, ImaAdsDependencies imaAdsDependencies) {
        return new AdItemFactory(playerEventEmitter, adPlayerFactory, adPlayerFactory2, imaAdsDependencies);
    }

    @Override
    public AdItemFactory get() {
        // Dependencies are fetched in parameter order on every call, and nothing is cached between
        // calls.
        return newInstance(this.playerEventEmitterProvider.get(), this.progressiveAdPlayerFactoryProvider.get(), this.bitmovinAdPlayerFactoryProvider.get(), this.imaAdsDependenciesProvider.get());
    }
}
