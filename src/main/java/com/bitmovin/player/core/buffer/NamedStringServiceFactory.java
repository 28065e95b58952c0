package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.state.PlayerStore2;

/**
 * Builds a LocalBufferLevelProvider from a String, a PlayerStore2 and a BufferingLoadControl. It
 * has the same shape as NamedServiceFactory but a different third dependency type, so the two
 * cannot be swapped.
 */
public final class NamedStringServiceFactory implements to.c_2 {
    private final pq.a_2<String> name;
    private final pq.a_2<PlayerStore2> source;
    private final pq.a_2<com.bitmovin.player.core.exoplayer.BufferingLoadControl> store;

    public NamedStringServiceFactory(pq.a_2<String> name, pq.a_2<PlayerStore2> source, pq.a_2<com.bitmovin.player.core.exoplayer.BufferingLoadControl> store) {
        this.name = name;
        this.source = source;
        this.store = store;
    }

    @Override // pq.a_2
    public LocalBufferLevelProvider get() {
        // Each call resolves all providers and constructs a new LocalBufferLevelProvider; no
        // instance is cached here.
        return create(this.name.get(), this.source.get(), this.store.get());
    }

    public static NamedStringServiceFactory create(pq.a_2<String> name, pq.a_2<PlayerStore2> source, pq.a_2<com.bitmovin.player.core.exoplayer.BufferingLoadControl> store) {
        return new NamedStringServiceFactory(name, source, store);
    }

    public static LocalBufferLevelProvider create(String str, PlayerStore2 playerStore, com.bitmovin.player.core.exoplayer.BufferingLoadControl bufferingLoadControl) {
        return new LocalBufferLevelProvider(str, playerStore, bufferingLoadControl);
    }
}
