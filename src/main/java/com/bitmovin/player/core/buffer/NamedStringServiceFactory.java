/*
 * Supplies LocalBufferLevelProvider objects built from a source ID, a PlayerStore2 and a media3
 * DefaultLoadControl. All three stored providers are resolved on each get() before a new instance
 * is constructed.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.state.PlayerStore2;

public final class NamedStringServiceFactory implements javax.inject.Provider {
    private final javax.inject.Provider<String> sourceIdProvider;
    private final javax.inject.Provider<PlayerStore2> playerStoreProvider;
    /**
     * Its value becomes the argument named bufferingLoadControl in create. The parameter type is
     * DefaultLoadControl itself, so any DefaultLoadControl the provider returns is accepted.
     */
    private final javax.inject.Provider<androidx.media3.exoplayer.DefaultLoadControl> loadControlProvider;

    public NamedStringServiceFactory(javax.inject.Provider<String> sourceIdProvider, javax.inject.Provider<PlayerStore2> playerStoreProvider, javax.inject.Provider<androidx.media3.exoplayer.DefaultLoadControl> loadControlProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.playerStoreProvider = playerStoreProvider;
        this.loadControlProvider = loadControlProvider;
    }

    @Override // javax.inject.Provider
    public LocalBufferLevelProvider get() {
        // Arguments are evaluated left to right: source ID, then store, then load control.
        return create(this.sourceIdProvider.get(), this.playerStoreProvider.get(), this.loadControlProvider.get());
    }

    public static NamedStringServiceFactory create(javax.inject.Provider<String> sourceIdProvider, javax.inject.Provider<PlayerStore2> playerStoreProvider, javax.inject.Provider<androidx.media3.exoplayer.DefaultLoadControl> loadControlProvider) {
        return new NamedStringServiceFactory(sourceIdProvider, playerStoreProvider, loadControlProvider);
    }

    /**
     * Forwards the three values by position to the LocalBufferLevelProvider constructor.
     */
    public static LocalBufferLevelProvider create(String sourceId, PlayerStore2 playerStore, androidx.media3.exoplayer.DefaultLoadControl bufferingLoadControl) {
        return new LocalBufferLevelProvider(sourceId, playerStore, bufferingLoadControl);
    }
}
