package com.bitmovin.player.core.datasource;

import android.content.Context;

import com.bitmovin.player.core.datasource2.BandwidthMeter;
import com.bitmovin.player.core.playback.ConfigService;

/**
 * Factory that builds a fresh DefaultDataSourceFactoryProvider from three injected providers; the
 * class name does not match the type it produces.
 */
public final class OfflineManagerProvider implements to.c_2 {
    private final pq.a_2<Context> contextProvider;
    private final pq.a_2<ConfigService> configProvider;
    private final pq.a_2<BandwidthMeter> bandwidthMeterProvider;


    public OfflineManagerProvider(pq.a_2<Context> contextProvider,
                                  pq.a_2<ConfigService> configProvider,
                                  pq.a_2<BandwidthMeter> bandwidthMeterProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.bandwidthMeterProvider = bandwidthMeterProvider;
    }

    @Override // pq.a_2
    public DefaultDataSourceFactoryProvider get() {
        // Each call pulls new values from every provider, so the result depends on how those
        // providers scope their instances.
        return newInstance(this.contextProvider.get(), this.configProvider.get(), this.bandwidthMeterProvider.get());
    }

    public static OfflineManagerProvider create(pq.a_2<Context> contextProvider, pq.a_2<ConfigService> configProvider, pq.a_2<BandwidthMeter> bandwidthMeterProvider) {
        return new OfflineManagerProvider(contextProvider, configProvider, bandwidthMeterProvider);
    }

    /**
     * Static entry point that skips the providers, for callers that already hold the dependencies.
     */
    public static DefaultDataSourceFactoryProvider newInstance(Context context, ConfigService dependency, BandwidthMeter bandwidthMeter) {
        return new DefaultDataSourceFactoryProvider(context, dependency, bandwidthMeter);
    }
}
