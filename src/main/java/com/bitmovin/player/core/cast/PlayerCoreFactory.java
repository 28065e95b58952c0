package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.events.CastEventBus;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.factories.InternalPlaylistApi;
import com.bitmovin.player.core.playback.CastPlayer;
import com.bitmovin.player.core.playback.PlaybackService;
import com.bitmovin.player.core.playback.PlayerController;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Builds the CastPlaybackCoordinator, the widest node here with nine dependencies, including the
 * CastSourceLoader from PlayerFactory and the CastPlayer.
 */
public final class PlayerCoreFactory implements dagger.internal.Factory<CastPlaybackCoordinator> {
    private final javax.inject.Provider<PlayerStore> repositoryProvider;
    private final javax.inject.Provider<PlayerEventEmitter> contextProvider;
    private final javax.inject.Provider<SourceProvider> sourceProvider;
    private final javax.inject.Provider<InternalPlaylistApi> bridgeProvider;
    private final javax.inject.Provider<PlaybackService> decoderProvider;
    private final javax.inject.Provider<PlayerController> rendererProvider;
    private final javax.inject.Provider<CastSourceLoader> playerProvider;
    private final javax.inject.Provider<CastPlayer> pipelineProvider;
    private final javax.inject.Provider<CastEventBus> settingsProvider;

    public PlayerCoreFactory(javax.inject.Provider<PlayerStore> repositoryProvider, javax.inject.Provider<PlayerEventEmitter> contextProvider, javax.inject.Provider<SourceProvider> sourceProvider, javax.inject.Provider<InternalPlaylistApi> bridgeProvider, javax.inject.Provider<PlaybackService> decoderProvider, javax.inject.Provider<PlayerController> rendererProvider, javax.inject.Provider<CastSourceLoader> playerProvider, javax.inject.Provider<CastPlayer> pipelineProvider, javax.inject.Provider<CastEventBus> settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
        this.sourceProvider = sourceProvider;
        this.bridgeProvider = bridgeProvider;
        this.decoderProvider = decoderProvider;
        this.rendererProvider = rendererProvider;
        this.playerProvider = playerProvider;
        this.pipelineProvider = pipelineProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override // javax.inject.Provider
    public CastPlaybackCoordinator get() {
        // Nine providers are resolved in order on each call; any that throws aborts creation, and
        // unscoped ones yield fresh objects for this coordinator alone.
        return provide(this.repositoryProvider.get(), this.contextProvider.get(), this.sourceProvider.get(), this.bridgeProvider.get(), this.decoderProvider.get(), this.rendererProvider.get(), this.playerProvider.get(), this.pipelineProvider.get(), this.settingsProvider.get());
    }

    public static PlayerCoreFactory create(javax.inject.Provider<PlayerStore> repositoryProvider, javax.inject.Provider<PlayerEventEmitter> contextProvider, javax.inject.Provider<SourceProvider> sourceProvider, javax.inject.Provider<InternalPlaylistApi> bridgeProvider, javax.inject.Provider<PlaybackService> decoderProvider, javax.inject.Provider<PlayerController> rendererProvider, javax.inject.Provider<CastSourceLoader> playerProvider, javax.inject.Provider<CastPlayer> pipelineProvider, javax.inject.Provider<CastEventBus> settingsProvider) {
        return new PlayerCoreFactory(repositoryProvider, contextProvider, sourceProvider, bridgeProvider, decoderProvider, rendererProvider, playerProvider, pipelineProvider, settingsProvider);
    }

    /**
     * Parameter names do not follow their types: decoder is a PlaybackService, renderer a
     * PlayerController, player the CastSourceLoader, pipeline the CastPlayer and settings the
     * CastEventBus. Match by type when reordering.
     */
    public static CastPlaybackCoordinator provide(PlayerStore repository, PlayerEventEmitter context, SourceProvider sourceProvider, InternalPlaylistApi bridge, PlaybackService decoder, PlayerController renderer, CastSourceLoader player, CastPlayer pipeline, CastEventBus settings) {
        return new CastPlaybackCoordinator(repository, context, sourceProvider, bridge, decoder, renderer, player, pipeline, settings);
    }
}
