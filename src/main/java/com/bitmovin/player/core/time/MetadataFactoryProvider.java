/*
 * Creates LiveSyncCorrector instances from a BufferHealthChecker held as a provider. get()
 * resolves the checker and delegates to newInstance, which calls the constructor.
 */
package com.bitmovin.player.core.time;

import com.bitmovin.player.core.buffer.BufferHealthChecker;

public final class MetadataFactoryProvider implements javax.inject.Provider {
    private final javax.inject.Provider<BufferHealthChecker> bufferHealthCheckerProvider;

    public MetadataFactoryProvider(javax.inject.Provider<BufferHealthChecker> bufferHealthCheckerProvider) {
        this.bufferHealthCheckerProvider = bufferHealthCheckerProvider;
    }

    @Override // javax.inject.Provider
    public LiveSyncCorrector get() {
        // Nothing is cached: each call resolves the checker again and returns a new corrector.
        return newInstance(this.bufferHealthCheckerProvider.get());
    }

    public static MetadataFactoryProvider create(javax.inject.Provider<BufferHealthChecker> bufferHealthCheckerProvider) {
        return new MetadataFactoryProvider(bufferHealthCheckerProvider);
    }

    public static LiveSyncCorrector newInstance(BufferHealthChecker dependency) {
        return new LiveSyncCorrector(dependency);
    }
}
