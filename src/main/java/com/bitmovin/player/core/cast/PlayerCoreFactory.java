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
public final class PlayerCoreFactory implements di.Factory<CastPlaybackCoordinator> {
    private final inject.Provider<PlayerStore> repositoryProvider;
    private final inject.Provider<PlayerEventEmitter> contextProvider;
    private final inject.Provider<SourceProvider> sourceProvider;
    private final inject.Provider<InternalPlaylistApi> bridgeProvider;
    private final inject.Provider<PlaybackService> decoderProvider;
    private final inject.Provider<PlayerController> rendererProvider;
    private final inject.Provider<CastSourceLoader> playerProvider;
    private final inject.Provider<CastPlayer> pipelineProvider;
    private final inject.Provider<CastEventBus> settingsProvider;

    public PlayerCoreFactory(inject.Provider<PlayerStore> repositoryProvider, inject.Provider<PlayerEventEmitter> contextProvider, inject.Provider<SourceProvider> sourceProvider, inject.Provider<InternalPlaylistApi> bridgeProvider, inject.Provider<PlaybackService> decoderProvider, inject.Provider<PlayerController> rendererProvider, inject.Provider<CastSourceLoader> playerProvider, inject.Provider<CastPlayer> pipelineProvider, inject.Provider<CastEventBus> settingsProvider) {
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

    @Override // inject.Provider
    public CastPlaybackCoordinator get() {
        // Nine providers are resolved in order on each call; any that throws aborts creation, and
        // unscoped ones yield fresh objects for this coordinator alone.
        return provide(this.repositoryProvider.get(), this.contextProvider.get(), this.sourceProvider.get(), this.bridgeProvider.get(), this.decoderProvider.get(), this.rendererProvider.get(), this.playerProvider.get(), this.pipelineProvider.get(), this.settingsProvider.get());
    }

    public static PlayerCoreFactory create(inject.Provider<PlayerStore> repositoryProvider, inject.Provider<PlayerEventEmitter> contextProvider, inject.Provider<SourceProvider> sourceProvider, inject.Provider<InternalPlaylistApi> bridgeProvider, inject.Provider<PlaybackService> decoderProvider, inject.Provider<PlayerController> rendererProvider, inject.Provider<CastSourceLoader> playerProvider, inject.Provider<CastPlayer> pipelineProvider, inject.Provider<CastEventBus> settingsProvider) {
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
