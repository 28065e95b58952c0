/*
 * Provides a media3 DefaultBandwidthMeter configured from the player config. get reads the context
 * and the config from their providers and builds a new meter on every call. create and newInstance
 * build the factory or a meter directly from plain arguments.
 */
package com.bitmovin.player.core.bandwidth;

import android.content.Context;

import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import com.bitmovin.player.api.PlayerConfig;

/**
 * Builds the player's bandwidth meter. The library's own meter extends what media3 keeps private,
 * so media3's DefaultBandwidthMeter measures instead; each player gets its own. media3 takes the
 * initial estimate and the sliding window only in its builder, so they are read from the player
 * config here rather than set on the meter later.
 */
public final class BandwidthMeter_Factory implements javax.inject.Provider {
    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<PlayerConfig> configProvider;

    public BandwidthMeter_Factory(javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<PlayerConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public DefaultBandwidthMeter get() {
        return newInstance(contextProvider.get(), configProvider.get());
    }

    public static BandwidthMeter_Factory create(javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<PlayerConfig> configProvider) {
        return new BandwidthMeter_Factory(contextProvider, configProvider);
    }

    /**
     * Example: an override of 500,000 is used as it is. A null or negative override gives media3's
     * default estimate. A weight limit of 0 gives media3's default window.
     */
    public static DefaultBandwidthMeter newInstance(Context context, PlayerConfig config) {
        // A negative or missing override falls back to an initial estimate of 1,000,000.
        Long initialEstimate = config.getAdaptationConfig().getInitialBandwidthEstimateOverride();
        // A weight limit of zero or below falls back to a window of 2,000.
        int weightLimit = config.getTweaksConfig().getBandwidthEstimateWeightLimit();
        // The two checks differ on zero: an estimate of 0 is kept, while a weight limit of 0 falls
        // back to the default.
        return new DefaultBandwidthMeter.Builder(context)
                .setInitialBitrateEstimate(initialEstimate != null && initialEstimate >= 0L ? initialEstimate : DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATE)
                .setSlidingWindowMaxWeight(weightLimit > 0 ? weightLimit : DefaultBandwidthMeter.DEFAULT_SLIDING_WINDOW_MAX_WEIGHT)
                .build();
    }
}
