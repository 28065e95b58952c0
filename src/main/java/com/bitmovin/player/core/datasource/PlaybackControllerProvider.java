package com.bitmovin.player.core.datasource;

import android.os.Handler;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.factory.DownloadQualityTracker;
import com.bitmovin.player.core.source.SourceListener;

/**
 * Factory for DefaultMediaSourceProvider, the type get returns; it takes nine dependencies, one of
 * them the source id string.
 */
public final class PlaybackControllerProvider implements to.c_2 {
    private final pq.a_2<String> sourceIdProvider;
    private final pq.a_2<PlayerConfig> playerConfigProvider;
    private final pq.a_2<Handler> mainHandlerProvider;
    private final pq.a_2<SourceProvider> sourceProvider;
    private final pq.a_2<SourceListener> sourceListenerProvider;
    private final pq.a_2<DataSourceFactoryProvider> dataSourceFactoryProvider;
    private final pq.a_2<MediaSourceFactories> mediaSourceFactoriesProvider;
    private final pq.a_2<SubtitleSourceCreator> subtitleSourceCreatorProvider;
    private final pq.a_2<DownloadQualityTracker> downloadQualityTrackerProvider;

    public PlaybackControllerProvider(pq.a_2<String> sourceIdProvider, pq.a_2<PlayerConfig> playerConfigProvider, pq.a_2<Handler> mainHandlerProvider, pq.a_2<SourceProvider> sourceProvider, pq.a_2<SourceListener> sourceListenerProvider, pq.a_2<DataSourceFactoryProvider> dataSourceFactoryProvider, pq.a_2<MediaSourceFactories> mediaSourceFactoriesProvider, pq.a_2<SubtitleSourceCreator> subtitleSourceCreatorProvider, pq.a_2<DownloadQualityTracker> downloadQualityTrackerProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.playerConfigProvider = playerConfigProvider;
        this.mainHandlerProvider = mainHandlerProvider;
        this.sourceProvider = sourceProvider;
        this.sourceListenerProvider = sourceListenerProvider;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.mediaSourceFactoriesProvider = mediaSourceFactoriesProvider;
        this.subtitleSourceCreatorProvider = subtitleSourceCreatorProvider;
        this.downloadQualityTrackerProvider = downloadQualityTrackerProvider;
    }

    @Override
    // to.c_2
    public DefaultMediaSourceProvider get() {
        // Each dependency is resolved at call time, so the source id and handler come from
        // whatever the providers return at that moment.
        return newInstance(this.sourceIdProvider.get(), this.playerConfigProvider.get(), this.mainHandlerProvider.get(), this.sourceProvider.get(), this.sourceListenerProvider.get(), this.dataSourceFactoryProvider.get(), this.mediaSourceFactoriesProvider.get(), this.subtitleSourceCreatorProvider.get(), this.downloadQualityTrackerProvider.get());
    }

    public static PlaybackControllerProvider create(pq.a_2<String> sourceIdProvider, pq.a_2<PlayerConfig> playerConfigProvider, pq.a_2<Handler> mainHandlerProvider, pq.a_2<SourceProvider> sourceProvider, pq.a_2<SourceListener> sourceListenerProvider, pq.a_2<DataSourceFactoryProvider> dataSourceFactoryProvider, pq.a_2<MediaSourceFactories> mediaSourceFactoriesProvider, pq.a_2<SubtitleSourceCreator> subtitleSourceCreatorProvider, pq.a_2<DownloadQualityTracker> downloadQualityTrackerProvider) {
        return new PlaybackControllerProvider(sourceIdProvider, playerConfigProvider, mainHandlerProvider, sourceProvider, sourceListenerProvider, dataSourceFactoryProvider, mediaSourceFactoriesProvider, subtitleSourceCreatorProvider, downloadQualityTrackerProvider);
    }

    /**
     * Argument order must match the DefaultMediaSourceProvider constructor; the handler is passed
     * unchanged, so any thread use is up to the receiver.
     */
    public static DefaultMediaSourceProvider newInstance(String sourceId, PlayerConfig playerConfig, Handler handler, SourceProvider sourceProvider, SourceListener sourceListener, DataSourceFactoryProvider dataSourceFactoryProvider, MediaSourceFactories mediaSourceFactories, SubtitleSourceCreator subtitleSourceCreator, DownloadQualityTracker downloadQualityTracker) {
        return new DefaultMediaSourceProvider(sourceId, playerConfig, handler, sourceProvider, sourceListener, dataSourceFactoryProvider, mediaSourceFactories, subtitleSourceCreator, downloadQualityTracker);
    }
}
