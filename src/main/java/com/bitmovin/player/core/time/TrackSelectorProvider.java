/*
 * Builds PlayheadModeHandler instances, not track selectors, from a ScopeProvider, a PlayerStore,
 * the player event emitter, the SourceProvider, the PlayerEngine and a PlaybackTimeTranslator.
 * Construction is deferred: the constructor stores the six providers, and they are resolved only
 * when get() runs, which then delegates to newInstance.
 */
package com.bitmovin.player.core.time;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.SourceProvider;
import com.bitmovin.player.core.state.PlayerStore;

public final class TrackSelectorProvider implements javax.inject.Provider {
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<PlayerStore> storeProvider;
    /**
     * Fully qualified PlayerEventEmitter, the same type that PlayerProvider passes to
     * DefaultTimeService.
     */
    private final javax.inject.Provider<com.bitmovin.player.core.events.PlayerEventEmitter> eventEmitterProvider;
    private final javax.inject.Provider<SourceProvider> sourceProvider;
    private final javax.inject.Provider<PlayerEngine> playerEngineProvider;
    /**
     * Supplies the PlaybackTimeTranslator that the handler receives last. DualTrackProvider in
     * this package builds a DefaultPlaybackTimeTranslator, but which implementation arrives here
     * depends on the injector binding.
     */
    private final javax.inject.Provider<PlaybackTimeTranslator> playbackTimeTranslatorProvider;

    public TrackSelectorProvider(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> storeProvider, javax.inject.Provider<com.bitmovin.player.core.events.PlayerEventEmitter> eventEmitterProvider, javax.inject.Provider<SourceProvider> sourceProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider, javax.inject.Provider<PlaybackTimeTranslator> playbackTimeTranslatorProvider) {
        this.scopeProvider = scopeProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.sourceProvider = sourceProvider;
        this.playerEngineProvider = playerEngineProvider;
        this.playbackTimeTranslatorProvider = playbackTimeTranslatorProvider;
    }

    @Override // javax.inject.Provider
    public PlayheadModeHandler get() {
        // Resolves the six providers in field order and returns a new handler on each call,
        // without caching.
        return newInstance(this.scopeProvider.get(), this.storeProvider.get(), this.eventEmitterProvider.get(), this.sourceProvider.get(), this.playerEngineProvider.get(), this.playbackTimeTranslatorProvider.get());
    }

    public static TrackSelectorProvider create(javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PlayerStore> storeProvider, javax.inject.Provider<com.bitmovin.player.core.events.PlayerEventEmitter> eventEmitterProvider, javax.inject.Provider<SourceProvider> sourceProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider, javax.inject.Provider<PlaybackTimeTranslator> playbackTimeTranslatorProvider) {
        return new TrackSelectorProvider(scopeProvider, storeProvider, eventEmitterProvider, sourceProvider, playerEngineProvider, playbackTimeTranslatorProvider);
    }

    /**
     * Direct construction path that takes dependencies already resolved, in the same order as the
     * fields.
     */
    public static PlayheadModeHandler newInstance(ScopeProvider scopeProvider, PlayerStore playerStore, com.bitmovin.player.core.events.PlayerEventEmitter playerEventEmitter, SourceProvider sourceProvider, PlayerEngine playerEngine, PlaybackTimeTranslator playbackTimeTranslator) {
        return new PlayheadModeHandler(scopeProvider, playerStore, playerEventEmitter, sourceProvider, playerEngine, playbackTimeTranslator);
    }
}
