/*
 * Produces AudioTrackSelectionHandler objects for a source from its id, a PlayerStore2 and a
 * TrackGroupResolver. Each get() asks the three providers for values and passes them to the static
 * create, so every call yields a new handler. The factory holds no state beyond the three
 * providers.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.audio.TrackGroupResolver;
import com.bitmovin.player.core.state.PlayerStore2;

public final class TrackerFactory implements javax.inject.Provider {
    private final javax.inject.Provider<String> idProvider;
    private final javax.inject.Provider<PlayerStore2> playerStore2Provider;
    /**
     * Supplies the TrackGroupResolver given third.
     */
    private final javax.inject.Provider<TrackGroupResolver> trackGroupResolverProvider;

    public TrackerFactory(javax.inject.Provider<String> idProvider, javax.inject.Provider<PlayerStore2> playerStore2Provider, javax.inject.Provider<TrackGroupResolver> trackGroupResolverProvider) {
        this.idProvider = idProvider;
        this.playerStore2Provider = playerStore2Provider;
        this.trackGroupResolverProvider = trackGroupResolverProvider;
    }

    @Override // javax.inject.Provider
    public AudioTrackSelectionHandler get() {
        // The id, store and resolver are read in that order. A provider that throws stops the call
        // before any handler is made.
        return create(this.idProvider.get(), this.playerStore2Provider.get(), this.trackGroupResolverProvider.get());
    }

    public static TrackerFactory create(javax.inject.Provider<String> idProvider, javax.inject.Provider<PlayerStore2> playerStore2Provider, javax.inject.Provider<TrackGroupResolver> trackGroupResolverProvider) {
        return new TrackerFactory(idProvider, playerStore2Provider, trackGroupResolverProvider);
    }

    public static AudioTrackSelectionHandler create(String sourceId, PlayerStore2 playerStore2, TrackGroupResolver trackGroupResolver) {
        return new AudioTrackSelectionHandler(sourceId, playerStore2, trackGroupResolver);
    }
}
