package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.cast.PlayerEventEmitter;

/**
 * Exposes the cast event emitter (cast.PlayerEventEmitter) held by ServiceAccessors.
 */
public final class ThumbnailProvider implements javax.inject.Provider {
    private final ServiceAccessors serviceAccessors;

    public ThumbnailProvider(ServiceAccessors serviceAccessors) {
        this.serviceAccessors = serviceAccessors;
    }

    /**
     * Delegates to getCastEventEmitter() on each call. This class keeps no copy.
     */
    public static PlayerEventEmitter provideCastEventEmitter(ServiceAccessors serviceAccessors) {
        return serviceAccessors.getCastEventEmitter();
    }

    @Override
    public PlayerEventEmitter get() {
        return provideCastEventEmitter(this.serviceAccessors);
    }

    public static ThumbnailProvider create(ServiceAccessors serviceAccessors) {
        return new ThumbnailProvider(serviceAccessors);
    }
}
