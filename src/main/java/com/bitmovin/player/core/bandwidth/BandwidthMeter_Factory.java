package com.bitmovin.player.core.bandwidth;

import android.content.Context;

import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

/**
 * Builds the player's bandwidth meter. The library's own meter extends what media3 keeps private,
 * so media3's DefaultBandwidthMeter measures instead; each player gets its own.
 */
public final class BandwidthMeter_Factory implements javax.inject.Provider {
    private final javax.inject.Provider<Context> contextProvider;

    public BandwidthMeter_Factory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DefaultBandwidthMeter get() {
        return newInstance(contextProvider.get());
    }

    public static BandwidthMeter_Factory create(javax.inject.Provider<Context> contextProvider) {
        return new BandwidthMeter_Factory(contextProvider);
    }

    public static DefaultBandwidthMeter newInstance(Context context) {
        return new DefaultBandwidthMeter.Builder(context).build();
    }
}
