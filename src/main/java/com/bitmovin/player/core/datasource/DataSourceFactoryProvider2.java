package com.bitmovin.player.core.datasource;

import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.errors.SourceEventReporter;

/**
 * Factory for DefaultSubtitleSourceCreator; the class name does not describe the product.
 */
public final class DataSourceFactoryProvider2 implements to.c_2 {
    private final pq.a_2<SourceEventReporter> reporterProvider;
    private final pq.a_2<PlayerEngine> playerEngineProvider;

    public DataSourceFactoryProvider2(pq.a_2<SourceEventReporter> reporterProvider, pq.a_2<PlayerEngine> playerEngineProvider) {
        this.reporterProvider = reporterProvider;
        this.playerEngineProvider = playerEngineProvider;
    }

    @Override // pq.a_2
    public DefaultSubtitleSourceCreator get() {
        return newInstance(this.reporterProvider.get(), this.playerEngineProvider.get());
    }

    public static DataSourceFactoryProvider2 create(pq.a_2<SourceEventReporter> reporterProvider, pq.a_2<PlayerEngine> playerEngineProvider) {
        return new DataSourceFactoryProvider2(reporterProvider, playerEngineProvider);
    }

    /**
     * Builds the creator directly from a reporter and the player engine.
     */
    public static DefaultSubtitleSourceCreator newInstance(SourceEventReporter sourceEventReporter, PlayerEngine playerEngine) {
        return new DefaultSubtitleSourceCreator(sourceEventReporter, playerEngine);
    }
}
