package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.audio.TrackGroupResolver;
import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Builds a new AudioTrackSelectionHandler per get() from an id, the store and a
 * TrackGroupResolver.
 */
public final class TrackerFactory implements inject.InstanceFactory {
    private final provide.InstanceProvider<String> idProvider;
    private final provide.InstanceProvider<PlayerStore2> configProvider;
    /**
     * Despite its name, this provider supplies the TrackGroupResolver given third.
     */
    private final provide.InstanceProvider<TrackGroupResolver> stateProvider;

    public TrackerFactory(provide.InstanceProvider<String> idProvider, provide.InstanceProvider<PlayerStore2> configProvider, provide.InstanceProvider<TrackGroupResolver> stateProvider) {
        this.idProvider = idProvider;
        this.configProvider = configProvider;
        this.stateProvider = stateProvider;
    }

    @Override // provide.InstanceProvider
    public AudioTrackSelectionHandler get() {
        // All three dependencies are resolved on each call, in constructor order; nothing is
        // cached.
        return create(this.idProvider.get(), this.configProvider.get(), this.stateProvider.get());
    }

    public static TrackerFactory create(provide.InstanceProvider<String> idProvider, provide.InstanceProvider<PlayerStore2> configProvider, provide.InstanceProvider<TrackGroupResolver> stateProvider) {
        return new TrackerFactory(idProvider, configProvider, stateProvider);
    }

    public static AudioTrackSelectionHandler create(String str, PlayerStore2 playerStore2, TrackGroupResolver trackGroupResolver) {
        return new AudioTrackSelectionHandler(str, playerStore2, trackGroupResolver);
    }
}
