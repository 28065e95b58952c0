/*
 * The stored providers are resolved only inside get(), and the values are forwarded through the
 * static newInstance(). The constructor, create() and newInstance() share one parameter order,
 * which differs from the order the fields are declared in. Nothing here caches, so whether two
 * engines share a dependency depends only on how each injected provider is bound.
 */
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
    /**
     * Its value reaches the engine constructor as the sixth argument, through newInstance's
     * readingPeriodIndexTracker parameter.
     */
    private final javax.inject.Provider<DefaultAnalyticsCollector> analyticsProvider;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<BandwidthMeter> bandwidthMeterProvider;
    /**
     * Typed to media3's DefaultLoadControl, so any subclass instance bound here can also be
     * supplied.
     */
    private final javax.inject.Provider<DefaultLoadControl> bufferingLoadControlProvider;
    private final javax.inject.Provider<CodecAwareTrackSelector> codecAwareTrackSelectorProvider;
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    /**
     * Supplies a PlayerStateHolder, which is passed second, right after the Android Context.
     */
    private final javax.inject.Provider<PlayerStateHolder> stateProvider;
    /**
     * ExoPlayerConfig comes last in every parameter list in this class.
     */
    private final javax.inject.Provider<ExoPlayerConfig> exoPlayerConfigProvider;

    /**
     * Wire by type and keep this order consistent with create() and newInstance().
     */
    public PlaybackControllerProvider(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlayerStateHolder> stateProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<CodecAwareTrackSelector> codecAwareTrackSelectorProvider, javax.inject.Provider<DefaultLoadControl> bufferingLoadControlProvider, javax.inject.Provider<DefaultAnalyticsCollector> analyticsProvider, javax.inject.Provider<BandwidthMeter> bandwidthMeterProvider, javax.inject.Provider<ExoPlayerConfig> exoPlayerConfigProvider) {
        // The assignments follow parameter order. The fields only keep providers, so constructing
        // this class resolves no dependency.
        this.contextProvider = contextProvider;
        this.stateProvider = stateProvider;
        this.scopeProvider = scopeProvider;
        this.codecAwareTrackSelectorProvider = codecAwareTrackSelectorProvider;
        this.bufferingLoadControlProvider = bufferingLoadControlProvider;
        this.analyticsProvider = analyticsProvider;
        this.bandwidthMeterProvider = bandwidthMeterProvider;
        this.exoPlayerConfigProvider = exoPlayerConfigProvider;
    }

    /**
     * Static counterpart of the constructor with the identical parameter list; it adds no
     * behaviour of its own.
     */
    public static PlaybackControllerProvider create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlayerStateHolder> stateProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<CodecAwareTrackSelector> codecAwareTrackSelectorProvider, javax.inject.Provider<DefaultLoadControl> bufferingLoadControlProvider, javax.inject.Provider<DefaultAnalyticsCollector> analyticsProvider, javax.inject.Provider<BandwidthMeter> bandwidthMeterProvider, javax.inject.Provider<ExoPlayerConfig> exoPlayerConfigProvider) {
        return new PlaybackControllerProvider(contextProvider, stateProvider, scopeProvider, codecAwareTrackSelectorProvider, bufferingLoadControlProvider, analyticsProvider, bandwidthMeterProvider, exoPlayerConfigProvider);
    }

    /**
     * Argument order must match the DefaultBitmovinExoPlayer constructor exactly.
     */
    public static DefaultBitmovinExoPlayer newInstance(Context context, PlayerStateHolder playerStateHolder, ScopeProvider scopeProvider, CodecAwareTrackSelector codecAwareTrackSelector, DefaultLoadControl bufferingLoadControl, DefaultAnalyticsCollector readingPeriodIndexTracker, BandwidthMeter bandwidthMeter, ExoPlayerConfig exoPlayerConfig) {
        // newInstance holds no state and can build an engine from values obtained anywhere, not
        // only from these providers.
        return new DefaultBitmovinExoPlayer(context, playerStateHolder, scopeProvider, codecAwareTrackSelector, bufferingLoadControl, readingPeriodIndexTracker, bandwidthMeter, exoPlayerConfig);
    }

    /**
     * The eight provider calls run in parameter order before the engine is constructed, and an
     * exception from any of them stops construction and reaches the caller. Repeated calls return
     * distinct engines.
     */
    @Override
    public DefaultBitmovinExoPlayer get() {
        // Each dependency is fetched at call time; if DefaultLoadControl comes from
        // SingletonProvider, every controller gets its own load control.
        return newInstance(this.contextProvider.get(), this.stateProvider.get(), this.scopeProvider.get(), this.codecAwareTrackSelectorProvider.get(), this.bufferingLoadControlProvider.get(), this.analyticsProvider.get(), this.bandwidthMeterProvider.get(), this.exoPlayerConfigProvider.get());
    }
}
