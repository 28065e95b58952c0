/*
 * Provides CastPlaybackTimeProvider instances backed by a CastMessagingService; it builds no
 * manifest object. The single dependency is resolved inside get() and passed to newInstance.
 */
package com.bitmovin.player.core.time;

import com.bitmovin.player.core.cast.CastMessagingService;

public final class ManifestProvider implements javax.inject.Provider {
    private final javax.inject.Provider<CastMessagingService> castMessagingServiceProvider;

    public ManifestProvider(javax.inject.Provider<CastMessagingService> castMessagingServiceProvider) {
        this.castMessagingServiceProvider = castMessagingServiceProvider;
    }

    @Override // javax.inject.Provider
    public CastPlaybackTimeProvider get() {
        // The messaging service is resolved on every call, and each call returns a new
        // CastPlaybackTimeProvider.
        return newInstance(this.castMessagingServiceProvider.get());
    }

    public static ManifestProvider create(javax.inject.Provider<CastMessagingService> castMessagingServiceProvider) {
        return new ManifestProvider(castMessagingServiceProvider);
    }

    public static CastPlaybackTimeProvider newInstance(CastMessagingService castMessagingService) {
        return new CastPlaybackTimeProvider(castMessagingService);
    }
}
