package com.bitmovin.player.core.time;

import com.bitmovin.player.core.buffer.BufferHealthChecker;

/**
 * Factory for LiveSyncCorrector, which depends only on the buffer health checker.
 */
public final class MetadataFactoryProvider implements to.c_2 {
    private final pq.a_2<BufferHealthChecker> bufferHealthCheckerProvider;

    public MetadataFactoryProvider(pq.a_2<BufferHealthChecker> bufferHealthCheckerProvider) {
        this.bufferHealthCheckerProvider = bufferHealthCheckerProvider;
    }

    @Override // pq.a_2
    public LiveSyncCorrector get() {
        return newInstance(this.bufferHealthCheckerProvider.get());
    }

    public static MetadataFactoryProvider create(pq.a_2<BufferHealthChecker> bufferHealthCheckerProvider) {
        return new MetadataFactoryProvider(bufferHealthCheckerProvider);
    }

    /**
     * Direct construction path that does not go through a provider.
     */
    public static LiveSyncCorrector newInstance(BufferHealthChecker dependency) {
        return new LiveSyncCorrector(dependency);
    }
}
