package com.bitmovin.player.core.playback;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.trackselection.CodecAwareTrackSelector;
import com.bitmovin.player.core.trackselection.TrackParametersUpdater;

import pq.a_2;
import to.c_2;

/**
 * Builds a PlaylistManager from an Android Context, the PlayerConfig and the track-selection
 * pieces. The factory holds only a_2 references, not the Context itself.
 */
public final class ContextConfigFactory implements c_2 {

    private final a_2<PlayerEventEmitter> playerEventEmitterProvider;

    private final a_2<Context> contextProvider;

    private final a_2<PlayerConfig> playerConfigProvider;

    private final a_2<SourceProvider> sourceProviderProvider;

    private final a_2<CodecAwareTrackSelector> codecAwareTrackSelectorProvider;

    private final a_2<TrackParametersUpdater> trackParametersUpdaterProvider;

    private final a_2<PlayerEngine> playerEngineProvider;

    /**
     * Stores the a_2 references only. The Context is not obtained until get() runs.
     */
    public ContextConfigFactory(a_2<PlayerEventEmitter> playerEventEmitterProvider, a_2<Context> contextProvider, a_2<PlayerConfig> playerConfigProvider, a_2<SourceProvider> sourceProviderProvider, a_2<CodecAwareTrackSelector> codecAwareTrackSelectorProvider, a_2<TrackParametersUpdater> trackParametersUpdaterProvider, a_2<PlayerEngine> playerEngineProvider) {
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.contextProvider = contextProvider;
        this.playerConfigProvider = playerConfigProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.codecAwareTrackSelectorProvider = codecAwareTrackSelectorProvider;
        this.trackParametersUpdaterProvider = trackParametersUpdaterProvider;
        this.playerEngineProvider = playerEngineProvider;
    }

    public static ContextConfigFactory create(a_2<PlayerEventEmitter> playerEventEmitterProvider, a_2<Context> contextProvider, a_2<PlayerConfig> playerConfigProvider, a_2<SourceProvider> sourceProviderProvider, a_2<CodecAwareTrackSelector> codecAwareTrackSelectorProvider, a_2<TrackParametersUpdater> trackParametersUpdaterProvider, a_2<PlayerEngine> playerEngineProvider) {
        return new ContextConfigFactory(playerEventEmitterProvider, contextProvider, playerConfigProvider, sourceProviderProvider, codecAwareTrackSelectorProvider, trackParametersUpdaterProvider, playerEngineProvider);
    }

    /**
     * Positional pass-through to the PlaylistManager constructor. Keep CodecAwareTrackSelector
     * before TrackParametersUpdater and PlayerEngine last, or the constructor call will not match.
     */
    public static PlaylistManager createInstance(PlayerEventEmitter playerEventEmitter, Context context, PlayerConfig playerConfig, SourceProvider sourceProvider, CodecAwareTrackSelector codecAwareTrackSelector, TrackParametersUpdater trackParametersUpdater, PlayerEngine playerEngine) {
        return new PlaylistManager(playerEventEmitter, context, playerConfig, sourceProvider, codecAwareTrackSelector, trackParametersUpdater, playerEngine);
    }

    /**
     * Each call resolves all seven inputs, including the Context and PlayerConfig, and constructs
     * a new PlaylistManager.
     */
    @Override
    public PlaylistManager get() {
        return createInstance(this.playerEventEmitterProvider.get(), this.contextProvider.get(), this.playerConfigProvider.get(), this.sourceProviderProvider.get(), this.codecAwareTrackSelectorProvider.get(), this.trackParametersUpdaterProvider.get(), this.playerEngineProvider.get());
    }
}
