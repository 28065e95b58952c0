package com.bitmovin.player.core.videoquality;

import android.os.Handler;

import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.media.ResolutionProvider;
import com.bitmovin.player.core.playback.ConfigService;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.trackselection.CodecAwareTrackSelector;

import y2.x_2;

public final class VideoQualityTrackControllerFactory implements to.Factory<VideoQualityTrackController> {
    private final pq.Provider<PlayerEventEmitter> eventEmitter;
    private final pq.Provider<ResolutionProvider> resolutionProvider;
    private final pq.Provider<SourceProvider> sourceProvider;
    private final pq.Provider<ConfigService> configService;
    private final pq.Provider<PlayerEngine> playerEngine;
    private final pq.Provider<CodecAwareTrackSelector> trackSelector;
    private final pq.Provider<x_2.b_2> trackSelectionFactory;
    private final pq.Provider<Handler> handler;

    public VideoQualityTrackControllerFactory(
        pq.Provider<PlayerEventEmitter> eventEmitter,
        pq.Provider<ResolutionProvider> resolutionProvider,
        pq.Provider<SourceProvider> sourceProvider,
        pq.Provider<ConfigService> configService,
        pq.Provider<PlayerEngine> playerEngine,
        pq.Provider<CodecAwareTrackSelector> trackSelector,
        pq.Provider<x_2.b_2> trackSelectionFactory,
        pq.Provider<Handler> handler
    ) {
        this.eventEmitter = eventEmitter;
        this.resolutionProvider = resolutionProvider;
        this.sourceProvider = sourceProvider;
        this.configService = configService;
        this.playerEngine = playerEngine;
        this.trackSelector = trackSelector;
        this.trackSelectionFactory = trackSelectionFactory;
        this.handler = handler;
    }

    @Override
    public VideoQualityTrackController get() {
        return VideoQualityTrackControllerFactory.create(this.eventEmitter.get(), this.resolutionProvider.get(), this.sourceProvider.get(), this.configService.get(), this.playerEngine.get(), this.trackSelector.get(), this.trackSelectionFactory.get(), this.handler.get());
    }

    public static VideoQualityTrackControllerFactory create(
        pq.Provider<PlayerEventEmitter> provider,
        pq.Provider<ResolutionProvider> provider2,
        pq.Provider<SourceProvider> provider3,
        pq.Provider<ConfigService> provider4,
        pq.Provider<PlayerEngine> provider5,
        pq.Provider<CodecAwareTrackSelector> provider6,
        pq.Provider<x_2.b_2> provider7,
        pq.Provider<Handler> provider8
    ) {
        return new VideoQualityTrackControllerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    public static VideoQualityTrackController create(
        PlayerEventEmitter playerEventEmitter,
        ResolutionProvider resolutionProvider,
        SourceProvider sourceProvider,
        ConfigService configService,
        PlayerEngine playerEngine,
        CodecAwareTrackSelector codecAwareTrackSelector,
        x_2.b_2 trackSelectionFactory,
        Handler handler
    ) {
        return new VideoQualityTrackController(playerEventEmitter, resolutionProvider, sourceProvider, configService, playerEngine, codecAwareTrackSelector, trackSelectionFactory, handler);
    }
}
