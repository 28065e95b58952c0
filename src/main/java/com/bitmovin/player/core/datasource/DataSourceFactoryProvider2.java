/*
 * Builds a DefaultSubtitleSourceCreator from a SourceEventReporter and a PlayerEngine, each
 * obtained from its own injected provider. get() resolves both providers when it is called and
 * hands the results to newInstance, which only calls the constructor. create is a static wrapper
 * around the constructor.
 */
package com.bitmovin.player.core.datasource;

import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.errors.SourceEventReporter;

public final class DataSourceFactoryProvider2 implements javax.inject.Provider {
    private final javax.inject.Provider<SourceEventReporter> reporterProvider;
    private final javax.inject.Provider<PlayerEngine> playerEngineProvider;

    public DataSourceFactoryProvider2(javax.inject.Provider<SourceEventReporter> reporterProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider) {
        this.reporterProvider = reporterProvider;
        this.playerEngineProvider = playerEngineProvider;
    }

    @Override // javax.inject.Provider
    public DefaultSubtitleSourceCreator get() {
        // Each call resolves both providers again and constructs a new creator, passing the
        // reporter first and the engine second to match the constructor.
        return newInstance(this.reporterProvider.get(), this.playerEngineProvider.get());
    }

    public static DataSourceFactoryProvider2 create(javax.inject.Provider<SourceEventReporter> reporterProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider) {
        return new DataSourceFactoryProvider2(reporterProvider, playerEngineProvider);
    }

    public static DefaultSubtitleSourceCreator newInstance(SourceEventReporter sourceEventReporter, PlayerEngine playerEngine) {
        return new DefaultSubtitleSourceCreator(sourceEventReporter, playerEngine);
    }
}
