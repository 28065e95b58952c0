/*
 * Turns a PlayerStateHolder provider into StoreBufferApi objects. Each get() resolves the holder
 * once and wraps it in a new StoreBufferApi.
 */
package com.bitmovin.player.core.buffer;

public final class WrappedServiceFactory implements javax.inject.Provider {
    /**
     * This is the only dependency, named delegate, and it is not resolved until get().
     */
    private final javax.inject.Provider<com.bitmovin.player.core.state.PlayerStateHolder> delegate;

    public WrappedServiceFactory(javax.inject.Provider<com.bitmovin.player.core.state.PlayerStateHolder> delegate) {
        this.delegate = delegate;
    }

    @Override // javax.inject.Provider
    public StoreBufferApi get() {
        return create(this.delegate.get());
    }

    public static WrappedServiceFactory create(javax.inject.Provider<com.bitmovin.player.core.state.PlayerStateHolder> delegate) {
        return new WrappedServiceFactory(delegate);
    }

    public static StoreBufferApi create(com.bitmovin.player.core.state.PlayerStateHolder playerStateHolder) {
        return new StoreBufferApi(playerStateHolder);
    }
}
