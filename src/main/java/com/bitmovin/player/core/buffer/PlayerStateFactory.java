/*
 * Wraps a single SourceProvider provider and returns a new BufferHealthChecker, built from that
 * provider's current value, on every get().
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.playback.SourceProvider;

public final class PlayerStateFactory implements javax.inject.Provider {
    /**
     * This is the only dependency, and it is resolved exactly once per get().
     */
    private final javax.inject.Provider<SourceProvider> provider;

    public PlayerStateFactory(javax.inject.Provider<SourceProvider> provider) {
        this.provider = provider;
    }

    @Override // javax.inject.Provider
    public BufferHealthChecker get() {
        return create(this.provider.get());
    }

    public static PlayerStateFactory create(javax.inject.Provider<SourceProvider> provider) {
        return new PlayerStateFactory(provider);
    }

    public static BufferHealthChecker create(SourceProvider sourceProvider) {
        return new BufferHealthChecker(sourceProvider);
    }
}
