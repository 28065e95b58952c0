/*
 * Supplies SourceBufferApi objects on demand. Each get() pulls one SourceProvider and one
 * BufferApi from the two stored providers and passes them to the value-taking create overload,
 * which builds a new SourceBufferApi. The provider-taking overload only wraps the providers in a
 * new factory, so nothing is resolved until get() runs.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.core.playback.SourceProvider;

public final class BufferServiceFactory implements javax.inject.Provider {
    private final javax.inject.Provider<SourceProvider> sourceProviderProvider;
    private final javax.inject.Provider<BufferApi> bufferApiProvider;

    public BufferServiceFactory(javax.inject.Provider<SourceProvider> sourceProviderProvider, javax.inject.Provider<BufferApi> bufferApiProvider) {
        this.sourceProviderProvider = sourceProviderProvider;
        this.bufferApiProvider = bufferApiProvider;
    }

    @Override // javax.inject.Provider
    public SourceBufferApi get() {
        return create(this.sourceProviderProvider.get(), this.bufferApiProvider.get());
    }

    public static BufferServiceFactory create(javax.inject.Provider<SourceProvider> sourceProviderProvider, javax.inject.Provider<BufferApi> bufferApiProvider) {
        return new BufferServiceFactory(sourceProviderProvider, bufferApiProvider);
    }

    /**
     * Despite its name, bufferApiProvider holds a resolved BufferApi, not a provider; it is handed
     * to the SourceBufferApi constructor unchanged.
     */
    public static SourceBufferApi create(SourceProvider sourceProvider, BufferApi bufferApiProvider) {
        return new SourceBufferApi(sourceProvider, bufferApiProvider);
    }
}
