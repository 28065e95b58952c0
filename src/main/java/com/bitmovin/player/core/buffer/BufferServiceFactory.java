package com.bitmovin.player.core.buffer;

import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.core.playback.SourceProvider;

/**
 * Builds a SourceBufferApi pairing a SourceProvider with a BufferApi; a new instance results from
 * every get() call.
 */
public final class BufferServiceFactory implements to.c_2 {
    private final pq.a_2<SourceProvider> context;
    private final pq.a_2<BufferApi> bufferApi;

    public BufferServiceFactory(pq.a_2<SourceProvider> context, pq.a_2<BufferApi> bufferApi) {
        this.context = context;
        this.bufferApi = bufferApi;
    }

    @Override // pq.a_2
    public SourceBufferApi get() {
        return create(this.context.get(), this.bufferApi.get());
    }

    public static BufferServiceFactory create(pq.a_2<SourceProvider> context, pq.a_2<BufferApi> bufferApi) {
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
