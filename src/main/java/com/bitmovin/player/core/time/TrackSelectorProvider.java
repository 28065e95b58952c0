package com.bitmovin.player.core.time;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Factory for PlayheadModeHandler; the class name does not match what it builds.
 */
public final class TrackSelectorProvider implements to.c_2 {
    private final pq.a_2<ScopeProvider> scopeProvider;
    private final pq.a_2<PlayerStore> storeProvider;
    private final pq.a_2<com.bitmovin.player.core.events.PlayerEventEmitter> eventEmitterProvider;
    private final pq.a_2<SourceProvider> sourceProvider;
    private final pq.a_2<PlayerEngine> playerEngineProvider;
    private final pq.a_2<PlaybackTimeTranslator> playbackTimeTranslatorProvider;

    public TrackSelectorProvider(pq.a_2<ScopeProvider> scopeProvider, pq.a_2<PlayerStore> storeProvider, pq.a_2<com.bitmovin.player.core.events.PlayerEventEmitter> eventEmitterProvider, pq.a_2<SourceProvider> sourceProvider, pq.a_2<PlayerEngine> playerEngineProvider, pq.a_2<PlaybackTimeTranslator> playbackTimeTranslatorProvider) {
        this.scopeProvider = scopeProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.sourceProvider = sourceProvider;
        this.playerEngineProvider = playerEngineProvider;
        this.playbackTimeTranslatorProvider = playbackTimeTranslatorProvider;
    }

    @Override // pq.a_2
    public PlayheadModeHandler get() {
        // The scope provider comes first here, unlike SourceComponentProvider; keep the order
        // aligned with the PlayheadModeHandler constructor.
        return newInstance(this.scopeProvider.get(), this.storeProvider.get(), this.eventEmitterProvider.get(), this.sourceProvider.get(), this.playerEngineProvider.get(), this.playbackTimeTranslatorProvider.get());
    }

    public static TrackSelectorProvider create(pq.a_2<ScopeProvider> scopeProvider, pq.a_2<PlayerStore> storeProvider, pq.a_2<com.bitmovin.player.core.events.PlayerEventEmitter> eventEmitterProvider, pq.a_2<SourceProvider> sourceProvider, pq.a_2<PlayerEngine> playerEngineProvider, pq.a_2<PlaybackTimeTranslator> playbackTimeTranslatorProvider) {
        return new TrackSelectorProvider(scopeProvider, storeProvider, eventEmitterProvider, sourceProvider, playerEngineProvider, playbackTimeTranslatorProvider);
    }

    /**
     * Takes the PlaybackTimeTranslator as its last argument, after the engine.
     */
    public static PlayheadModeHandler newInstance(ScopeProvider scopeProvider, PlayerStore playerStore, com.bitmovin.player.core.events.PlayerEventEmitter playerEventEmitter, SourceProvider sourceProvider, PlayerEngine playerEngine, PlaybackTimeTranslator playbackTimeTranslator) {
        return new PlayheadModeHandler(scopeProvider, playerStore, playerEventEmitter, sourceProvider, playerEngine, playbackTimeTranslator);
    }
}
