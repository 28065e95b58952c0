/*
 * Supplies DefaultDataSourceFactoryProvider instances built from an Android Context, the
 * ConfigService and a Media3 DefaultBandwidthMeter. The three dependencies are held as providers
 * and resolved together in get(), which forwards them to newInstance. create is a static alias for
 * the constructor.
 */
package com.bitmovin.player.core.datasource;

import android.content.Context;

import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import com.bitmovin.player.core.playback.ConfigService;

public final class OfflineManagerProvider implements javax.inject.Provider {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<ConfigService> configProvider;
    private final javax.inject.Provider<DefaultBandwidthMeter> bandwidthMeterProvider;


    public OfflineManagerProvider(javax.inject.Provider<Context> contextProvider,
                                  javax.inject.Provider<ConfigService> configProvider,
                                  javax.inject.Provider<DefaultBandwidthMeter> bandwidthMeterProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.bandwidthMeterProvider = bandwidthMeterProvider;
    }

    @Override // javax.inject.Provider
    public DefaultDataSourceFactoryProvider get() {
        // Context, config and bandwidth meter are fetched again on each call. Every get()
        // therefore returns a new DefaultDataSourceFactoryProvider built from whatever the three
        // providers supply at that moment.
        return newInstance(this.contextProvider.get(), this.configProvider.get(), this.bandwidthMeterProvider.get());
    }

    public static OfflineManagerProvider create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ConfigService> configProvider, javax.inject.Provider<DefaultBandwidthMeter> bandwidthMeterProvider) {
        return new OfflineManagerProvider(contextProvider, configProvider, bandwidthMeterProvider);
    }

    public static DefaultDataSourceFactoryProvider newInstance(Context context, ConfigService configService, DefaultBandwidthMeter bandwidthMeter) {
        return new DefaultDataSourceFactoryProvider(context, configService, bandwidthMeter);
    }
}
