package com.bitmovin.player.core.exoplayer;

import android.content.Context;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.upstream.BandwidthMeter;
import com.bitmovin.player.core.state.PlayerStateHolder;
import com.bitmovin.player.core.trackselection.CodecAwareTrackSelector;

/**
 * Builds the ExoPlayer engine (DefaultBitmovinExoPlayer) on each get() from eight dependencies, including context, track
 * selector, load control and bandwidth meter.
 */
public final class PlaybackControllerProvider implements javax.inject.Provider {
    private final javax.inject.Provider<DefaultAnalyticsCollector> analyticsProvider;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<BandwidthMeter> drmProvider;
    private final javax.inject.Provider<DefaultLoadControl> listenerProvider;
    private final javax.inject.Provider<CodecAwareTrackSelector> mediaProvider;
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<PlayerStateHolder> stateProvider;
    private final javax.inject.Provider<ExoPlayerConfig> trackProvider;

    /**
     * Field names do not match the types they hold (e.g. drmProvider holds a BandwidthMeter); wire
     * by type and keep this order consistent with create() and newInstance().
     */
    public PlaybackControllerProvider(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlayerStateHolder> stateProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<CodecAwareTrackSelector> mediaProvider, javax.inject.Provider<DefaultLoadControl> listenerProvider, javax.inject.Provider<DefaultAnalyticsCollector> analyticsProvider, javax.inject.Provider<BandwidthMeter> drmProvider, javax.inject.Provider<ExoPlayerConfig> trackProvider) {
        this.contextProvider = contextProvider;
        this.stateProvider = stateProvider;
        this.scopeProvider = scopeProvider;
        this.mediaProvider = mediaProvider;
        this.listenerProvider = listenerProvider;
        this.analyticsProvider = analyticsProvider;
        this.drmProvider = drmProvider;
        this.trackProvider = trackProvider;
    }

    public static PlaybackControllerProvider create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlayerStateHolder> stateProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<CodecAwareTrackSelector> mediaProvider, javax.inject.Provider<DefaultLoadControl> listenerProvider, javax.inject.Provider<DefaultAnalyticsCollector> analyticsProvider, javax.inject.Provider<BandwidthMeter> drmProvider, javax.inject.Provider<ExoPlayerConfig> trackProvider) {
        return new PlaybackControllerProvider(contextProvider, stateProvider, scopeProvider, mediaProvider, listenerProvider, analyticsProvider, drmProvider, trackProvider);
    }

    /**
     * Argument order must match the DefaultBitmovinExoPlayer constructor exactly.
     */
    public static DefaultBitmovinExoPlayer newInstance(Context context, PlayerStateHolder playerStateHolder, ScopeProvider scopeProvider, CodecAwareTrackSelector codecAwareTrackSelector, DefaultLoadControl bufferingLoadControl, DefaultAnalyticsCollector readingPeriodIndexTracker, BandwidthMeter bandwidthMeter, ExoPlayerConfig exoPlayerConfig) {
        return new DefaultBitmovinExoPlayer(context, playerStateHolder, scopeProvider, codecAwareTrackSelector, bufferingLoadControl, readingPeriodIndexTracker, bandwidthMeter, exoPlayerConfig);
    }

    @Override
    public DefaultBitmovinExoPlayer get() {
        // Each dependency is fetched at call time; if DefaultLoadControl comes from
        // SingletonProvider, every controller gets its own load control.
        return newInstance(this.contextProvider.get(), this.stateProvider.get(), this.scopeProvider.get(), this.mediaProvider.get(), this.listenerProvider.get(), this.analyticsProvider.get(), this.drmProvider.get(), this.trackProvider.get());
    }
}
