/*
 * Creates VideoQualityTrackController objects for dependency injection from eight providers: event
 * emitter, resolution provider, source provider, config service, player engine, codec-aware track
 * selector, media3 track selection factory and handler. get() resolves all eight in order and
 * passes them to the instance-taking create, which constructs the controller. Because the
 * controller constructor installs its video adjuster on the track selector and sets the maximum
 * video size, each get() call changes the resolved track selector's state. If that provider
 * returns a shared selector, the most recent controller's settings are the ones left in place. The
 * provider-taking create only stores providers.
 */
package com.bitmovin.player.core.videoquality;

import android.os.Handler;

import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.media.ResolutionProvider;
import com.bitmovin.player.core.playback.ConfigService;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.trackselection.CodecAwareTrackSelector;

import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

public final class VideoQualityTrackControllerFactory implements dagger.internal.Factory<VideoQualityTrackController> {
    private final javax.inject.Provider<PlayerEventEmitter> eventEmitter;
    private final javax.inject.Provider<ResolutionProvider> resolutionProvider;
    private final javax.inject.Provider<SourceProvider> sourceProvider;
    private final javax.inject.Provider<ConfigService> configService;
    private final javax.inject.Provider<PlayerEngine> playerEngine;
    private final javax.inject.Provider<CodecAwareTrackSelector> trackSelector;
    private final javax.inject.Provider<ExoTrackSelection.Factory> trackSelectionFactory;
    /**
     * The Handler is passed last to the controller, which forwards it to the base selector.
     */
    private final javax.inject.Provider<Handler> handler;

    public VideoQualityTrackControllerFactory(
        javax.inject.Provider<PlayerEventEmitter> eventEmitter,
        javax.inject.Provider<ResolutionProvider> resolutionProvider,
        javax.inject.Provider<SourceProvider> sourceProvider,
        javax.inject.Provider<ConfigService> configService,
        javax.inject.Provider<PlayerEngine> playerEngine,
        javax.inject.Provider<CodecAwareTrackSelector> trackSelector,
        javax.inject.Provider<ExoTrackSelection.Factory> trackSelectionFactory,
        javax.inject.Provider<Handler> handler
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
        // Each call builds a new controller and, through its constructor, reconfigures the
        // resolved track selector. The returned controller still needs initialize() before
        // isEnabled() can be true or resolveLabel() can be used.
        return VideoQualityTrackControllerFactory.create(this.eventEmitter.get(), this.resolutionProvider.get(), this.sourceProvider.get(), this.configService.get(), this.playerEngine.get(), this.trackSelector.get(), this.trackSelectionFactory.get(), this.handler.get());
    }

    public static VideoQualityTrackControllerFactory create(
        javax.inject.Provider<PlayerEventEmitter> provider,
        javax.inject.Provider<ResolutionProvider> provider2,
        javax.inject.Provider<SourceProvider> provider3,
        javax.inject.Provider<ConfigService> provider4,
        javax.inject.Provider<PlayerEngine> provider5,
        javax.inject.Provider<CodecAwareTrackSelector> provider6,
        javax.inject.Provider<ExoTrackSelection.Factory> provider7,
        javax.inject.Provider<Handler> provider8
    ) {
        // provider through provider8 map in order to the emitter, resolution provider, source
        // provider, config service, engine, track selector, track selection factory and handler.
        return new VideoQualityTrackControllerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    public static VideoQualityTrackController create(
        PlayerEventEmitter playerEventEmitter,
        ResolutionProvider resolutionProvider,
        SourceProvider sourceProvider,
        ConfigService configService,
        PlayerEngine playerEngine,
        CodecAwareTrackSelector codecAwareTrackSelector,
        ExoTrackSelection.Factory trackSelectionFactory,
        Handler handler
    ) {
        // The PlayerEngine is passed as the controller parameter named exoPlayer. The argument
        // order otherwise matches the field order.
        return new VideoQualityTrackController(playerEventEmitter, resolutionProvider, sourceProvider, configService, playerEngine, codecAwareTrackSelector, trackSelectionFactory, handler);
    }
}
