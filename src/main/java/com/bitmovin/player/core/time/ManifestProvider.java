package com.bitmovin.player.core.time;

import com.bitmovin.player.core.cast.CastMessagingService;

/**
 * Factory for CastPlaybackTimeProvider, which is fed by the cast messaging service.
 */
public final class ManifestProvider implements to.c_2 {
    private final pq.a_2<CastMessagingService> castMessagingServiceProvider;

    public ManifestProvider(pq.a_2<CastMessagingService> castMessagingServiceProvider) {
        this.castMessagingServiceProvider = castMessagingServiceProvider;
    }

    @Override // pq.a_2
    public CastPlaybackTimeProvider get() {
        return newInstance(this.castMessagingServiceProvider.get());
    }

    public static ManifestProvider create(pq.a_2<CastMessagingService> castMessagingServiceProvider) {
        return new ManifestProvider(castMessagingServiceProvider);
    }

    public static CastPlaybackTimeProvider newInstance(CastMessagingService castMessagingService) {
        return new CastPlaybackTimeProvider(castMessagingService);
    }
}
