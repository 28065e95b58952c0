package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.audio.TrackGroupResolver;
import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Builds a new AudioTrackSelectionHandler per get() from an id, the store and a
 * TrackGroupResolver.
 */
public final class TrackerFactory implements javax.inject.Provider {
    private final javax.inject.Provider<String> idProvider;
    private final javax.inject.Provider<PlayerStore2> configProvider;
    /**
     * Despite its name, this provider supplies the TrackGroupResolver given third.
     */
    private final javax.inject.Provider<TrackGroupResolver> stateProvider;

    public TrackerFactory(javax.inject.Provider<String> idProvider, javax.inject.Provider<PlayerStore2> configProvider, javax.inject.Provider<TrackGroupResolver> stateProvider) {
        this.idProvider = idProvider;
        this.configProvider = configProvider;
        this.stateProvider = stateProvider;
    }

    @Override // javax.inject.Provider
    public AudioTrackSelectionHandler get() {
        // All three dependencies are resolved on each call, in constructor order; nothing is
        // cached.
        return create(this.idProvider.get(), this.configProvider.get(), this.stateProvider.get());
    }

    public static TrackerFactory create(javax.inject.Provider<String> idProvider, javax.inject.Provider<PlayerStore2> configProvider, javax.inject.Provider<TrackGroupResolver> stateProvider) {
        return new TrackerFactory(idProvider, configProvider, stateProvider);
    }

    public static AudioTrackSelectionHandler create(String str, PlayerStore2 playerStore2, TrackGroupResolver trackGroupResolver) {
        return new AudioTrackSelectionHandler(str, playerStore2, trackGroupResolver);
    }
}
