/*
 * Exposes the PlaybackRequest held by a ServiceAccessors as an injection Provider, reading through
 * it on each get().
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.cast.PlaybackRequest;

public final class CacheProvider implements javax.inject.Provider {
    private final ServiceAccessors serviceAccessors;

    public CacheProvider(ServiceAccessors serviceAccessors) {
        this.serviceAccessors = serviceAccessors;
    }

    /**
     * Delegates to getPlaybackRequest() on every call, with no caching in this class.
     */
    public static PlaybackRequest provideCache(ServiceAccessors serviceAccessors) {
        // No null check is applied, so whatever getPlaybackRequest() returns, null included,
        // reaches the caller.
        return serviceAccessors.getPlaybackRequest();
    }

    @Override
    public PlaybackRequest get() {
        return provideCache(this.serviceAccessors);
    }

    public static CacheProvider create(ServiceAccessors serviceAccessors) {
        return new CacheProvider(serviceAccessors);
    }
}
