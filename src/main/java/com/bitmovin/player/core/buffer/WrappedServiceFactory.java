package com.bitmovin.player.core.buffer;

/**
 * Builds a StoreBufferApi over a PlayerStateHolder; the holder is the only dependency and is
 * resolved per get() call.
 */
public final class WrappedServiceFactory implements to.c_2 {
    private final pq.a_2<com.bitmovin.player.core.state.PlayerStateHolder> delegate;

    public WrappedServiceFactory(pq.a_2<com.bitmovin.player.core.state.PlayerStateHolder> delegate) {
        this.delegate = delegate;
    }

    @Override // pq.a_2
    public StoreBufferApi get() {
        return create(this.delegate.get());
    }

    public static WrappedServiceFactory create(pq.a_2<com.bitmovin.player.core.state.PlayerStateHolder> delegate) {
        return new WrappedServiceFactory(delegate);
    }

    public static StoreBufferApi create(com.bitmovin.player.core.state.PlayerStateHolder playerStateHolder) {
        return new StoreBufferApi(playerStateHolder);
    }
}
