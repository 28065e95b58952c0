/*
 * Creates DefaultMediaSourceProvider instances from a source id, the player config, a Handler, the
 * source provider and listener, the data source and media source factories, the subtitle source
 * creator and a download quality tracker. Every dependency stays an unresolved provider until
 * get(), which resolves all nine and forwards them by position to newInstance. The class keeps no
 * other state, so two get() calls share only what the underlying providers return to both.
 */
package com.bitmovin.player.core.datasource;

import android.os.Handler;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.factory.DownloadQualityTracker;
import com.bitmovin.player.core.source.SourceListener;

public final class PlaybackControllerProvider implements javax.inject.Provider {
    /**
     * Typed only as String, so nothing but its position tells this id apart from any other String.
     * It becomes the first constructor argument.
     */
    private final javax.inject.Provider<String> sourceIdProvider;
    private final javax.inject.Provider<PlayerConfig> playerConfigProvider;
    /**
     * Resolved into the Handler argument of newInstance. The type accepts any Handler, so the
     * thread it posts to depends on the binding.
     */
    private final javax.inject.Provider<Handler> mainHandlerProvider;
    private final javax.inject.Provider<SourceProvider> sourceProvider;
    private final javax.inject.Provider<SourceListener> sourceListenerProvider;
    /**
     * Declared with the DataSourceFactoryProvider type rather than a concrete class. Whatever
     * instance the injector binds is passed through as the sixth constructor argument.
     */
    private final javax.inject.Provider<DataSourceFactoryProvider> dataSourceFactoryProvider;
    private final javax.inject.Provider<MediaSourceFactories> mediaSourceFactoriesProvider;
    private final javax.inject.Provider<SubtitleSourceCreator> subtitleSourceCreatorProvider;
    private final javax.inject.Provider<DownloadQualityTracker> downloadQualityTrackerProvider;

    public PlaybackControllerProvider(javax.inject.Provider<String> sourceIdProvider, javax.inject.Provider<PlayerConfig> playerConfigProvider, javax.inject.Provider<Handler> mainHandlerProvider, javax.inject.Provider<SourceProvider> sourceProvider, javax.inject.Provider<SourceListener> sourceListenerProvider, javax.inject.Provider<DataSourceFactoryProvider> dataSourceFactoryProvider, javax.inject.Provider<MediaSourceFactories> mediaSourceFactoriesProvider, javax.inject.Provider<SubtitleSourceCreator> subtitleSourceCreatorProvider, javax.inject.Provider<DownloadQualityTracker> downloadQualityTrackerProvider) {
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
    // javax.inject.Provider
    public DefaultMediaSourceProvider get() {
        // Resolves the nine providers left to right in constructor order. If any of them fails,
        // construction stops before a DefaultMediaSourceProvider is created.
        return newInstance(this.sourceIdProvider.get(), this.playerConfigProvider.get(), this.mainHandlerProvider.get(), this.sourceProvider.get(), this.sourceListenerProvider.get(), this.dataSourceFactoryProvider.get(), this.mediaSourceFactoriesProvider.get(), this.subtitleSourceCreatorProvider.get(), this.downloadQualityTrackerProvider.get());
    }

    /**
     * Static counterpart of the constructor; it only stores the nine providers.
     */
    public static PlaybackControllerProvider create(javax.inject.Provider<String> sourceIdProvider, javax.inject.Provider<PlayerConfig> playerConfigProvider, javax.inject.Provider<Handler> mainHandlerProvider, javax.inject.Provider<SourceProvider> sourceProvider, javax.inject.Provider<SourceListener> sourceListenerProvider, javax.inject.Provider<DataSourceFactoryProvider> dataSourceFactoryProvider, javax.inject.Provider<MediaSourceFactories> mediaSourceFactoriesProvider, javax.inject.Provider<SubtitleSourceCreator> subtitleSourceCreatorProvider, javax.inject.Provider<DownloadQualityTracker> downloadQualityTrackerProvider) {
        return new PlaybackControllerProvider(sourceIdProvider, playerConfigProvider, mainHandlerProvider, sourceProvider, sourceListenerProvider, dataSourceFactoryProvider, mediaSourceFactoriesProvider, subtitleSourceCreatorProvider, downloadQualityTrackerProvider);
    }

    /**
     * Direct construction path for values that are already resolved. sourceId is the only String
     * parameter, so any String compiles in that slot, and the caller must pass the actual source
     * identifier.
     */
    public static DefaultMediaSourceProvider newInstance(String sourceId, PlayerConfig playerConfig, Handler handler, SourceProvider sourceProvider, SourceListener sourceListener, DataSourceFactoryProvider dataSourceFactoryProvider, MediaSourceFactories mediaSourceFactories, SubtitleSourceCreator subtitleSourceCreator, DownloadQualityTracker downloadQualityTracker) {
        return new DefaultMediaSourceProvider(sourceId, playerConfig, handler, sourceProvider, sourceListener, dataSourceFactoryProvider, mediaSourceFactories, subtitleSourceCreator, downloadQualityTracker);
    }
}
