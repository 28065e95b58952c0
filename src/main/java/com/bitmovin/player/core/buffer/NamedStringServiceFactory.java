package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Builds a LocalBufferLevelProvider from a String, a PlayerStore2 and a BufferingLoadControl. It
 * has the same shape as NamedServiceFactory but a different third dependency type, so the two
 * cannot be swapped.
 */
public final class NamedStringServiceFactory implements javax.inject.Provider {
    private final javax.inject.Provider<String> name;
    private final javax.inject.Provider<PlayerStore2> source;
    private final javax.inject.Provider<androidx.media3.exoplayer.DefaultLoadControl> store;

    public NamedStringServiceFactory(javax.inject.Provider<String> name, javax.inject.Provider<PlayerStore2> source, javax.inject.Provider<androidx.media3.exoplayer.DefaultLoadControl> store) {
        this.name = name;
        this.source = source;
        this.store = store;
    }

    @Override // javax.inject.Provider
    public LocalBufferLevelProvider get() {
        // Each call resolves all providers and constructs a new LocalBufferLevelProvider; no
        // instance is cached here.
        return create(this.name.get(), this.source.get(), this.store.get());
    }

    public static NamedStringServiceFactory create(javax.inject.Provider<String> name, javax.inject.Provider<PlayerStore2> source, javax.inject.Provider<androidx.media3.exoplayer.DefaultLoadControl> store) {
        return new NamedStringServiceFactory(name, source, store);
    }

    public static LocalBufferLevelProvider create(String str, PlayerStore2 playerStore, androidx.media3.exoplayer.DefaultLoadControl bufferingLoadControl) {
        return new LocalBufferLevelProvider(str, playerStore, bufferingLoadControl);
    }
}
