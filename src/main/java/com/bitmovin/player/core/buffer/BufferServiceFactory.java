package com.bitmovin.player.core.buffer;

import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.core.playback.SourceProvider;

/**
 * Builds a SourceBufferApi pairing a SourceProvider with a BufferApi; a new instance results from
 * every get() call.
 */
public final class BufferServiceFactory implements javax.inject.Provider {
    private final javax.inject.Provider<SourceProvider> context;
    private final javax.inject.Provider<BufferApi> bufferApi;

    public BufferServiceFactory(javax.inject.Provider<SourceProvider> context, javax.inject.Provider<BufferApi> bufferApi) {
        this.context = context;
        this.bufferApi = bufferApi;
    }

    @Override // javax.inject.Provider
    public SourceBufferApi get() {
        return create(this.context.get(), this.bufferApi.get());
    }

    public static BufferServiceFactory create(javax.inject.Provider<SourceProvider> context, javax.inject.Provider<BufferApi> bufferApi) {
        return new BufferServiceFactory(context, bufferApi);
    }

    /**
     * The BufferApi handed in is passed straight to the SourceBufferApi constructor without being
     * wrapped.
     */
    public static SourceBufferApi create(SourceProvider sourceProvider, BufferApi bufferApi) {
        return new SourceBufferApi(sourceProvider, bufferApi);
    }
}
