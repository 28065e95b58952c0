/*
 * Turns seven Provider references into a new PlaylistManager on every get() call, resolving each
 * Provider at that moment and passing the values through the static createInstance in the same
 * order as the PlaylistManager constructor. The static create is equivalent to the constructor,
 * and createInstance serves callers that already hold the seven values.
 */
package com.bitmovin.player.core.playback;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.trackselection.CodecAwareTrackSelector;
import com.bitmovin.player.core.trackselection.TrackParametersUpdater;

import javax.inject.Provider;

/**
 * Builds a PlaylistManager from an Android Context, the PlayerConfig and the track-selection
 * pieces. The factory holds only Provider references, not the Context itself.
 */
public final class ContextConfigFactory implements Provider {

    private final Provider<PlayerEventEmitter> playerEventEmitterProvider;

    private final Provider<Context> contextProvider;

    private final Provider<PlayerConfig> playerConfigProvider;

    private final Provider<SourceProvider> sourceProviderProvider;

    private final Provider<CodecAwareTrackSelector> codecAwareTrackSelectorProvider;

    private final Provider<TrackParametersUpdater> trackParametersUpdaterProvider;

    /**
     * PlayerEngine is also requested by PlayerComponentFactory and ProviderFactory. Each factory
     * calls its own Provider, so whether one engine is shared depends only on the Providers it is
     * given.
     */
    private final Provider<PlayerEngine> playerEngineProvider;

    /**
     * Stores the Provider references only. The Context is not obtained until get() runs.
     */
    public ContextConfigFactory(Provider<PlayerEventEmitter> playerEventEmitterProvider, Provider<Context> contextProvider, Provider<PlayerConfig> playerConfigProvider, Provider<SourceProvider> sourceProviderProvider, Provider<CodecAwareTrackSelector> codecAwareTrackSelectorProvider, Provider<TrackParametersUpdater> trackParametersUpdaterProvider, Provider<PlayerEngine> playerEngineProvider) {
        // No argument is checked. A null Provider is stored as is and only fails with
        // NullPointerException when get() dereferences it.
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.contextProvider = contextProvider;
        this.playerConfigProvider = playerConfigProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.codecAwareTrackSelectorProvider = codecAwareTrackSelectorProvider;
        this.trackParametersUpdaterProvider = trackParametersUpdaterProvider;
        this.playerEngineProvider = playerEngineProvider;
    }

    public static ContextConfigFactory create(Provider<PlayerEventEmitter> playerEventEmitterProvider, Provider<Context> contextProvider, Provider<PlayerConfig> playerConfigProvider, Provider<SourceProvider> sourceProviderProvider, Provider<CodecAwareTrackSelector> codecAwareTrackSelectorProvider, Provider<TrackParametersUpdater> trackParametersUpdaterProvider, Provider<PlayerEngine> playerEngineProvider) {
        return new ContextConfigFactory(playerEventEmitterProvider, contextProvider, playerConfigProvider, sourceProviderProvider, codecAwareTrackSelectorProvider, trackParametersUpdaterProvider, playerEngineProvider);
    }

    public static PlaylistManager createInstance(PlayerEventEmitter playerEventEmitter, Context context, PlayerConfig playerConfig, SourceProvider sourceProvider, CodecAwareTrackSelector codecAwareTrackSelector, TrackParametersUpdater trackParametersUpdater, PlayerEngine playerEngine) {
        return new PlaylistManager(playerEventEmitter, context, playerConfig, sourceProvider, codecAwareTrackSelector, trackParametersUpdater, playerEngine);
    }

    /**
     * The class implements the raw Provider type, so this override returns PlaylistManager only
     * when called through a ContextConfigFactory reference. Through a bare Provider reference the
     * result is typed Object and needs a cast.
     */
    @Override
    public PlaylistManager get() {
        // Java evaluates arguments left to right, so the Providers are queried in field order. If
        // one throws, the later ones are not queried and no PlaylistManager is built.
        return createInstance(this.playerEventEmitterProvider.get(), this.contextProvider.get(), this.playerConfigProvider.get(), this.sourceProviderProvider.get(), this.codecAwareTrackSelectorProvider.get(), this.trackParametersUpdaterProvider.get(), this.playerEngineProvider.get());
    }
}
