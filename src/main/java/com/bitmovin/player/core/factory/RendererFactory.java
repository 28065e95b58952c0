/*
 * Assembles a TrackStateEmitter for one source from six inputs: its id string, a PlayerStore2,
 * video and audio quality mappers, a DecoderSource and a SourceEventEmitterInterface. Construction
 * is deferred: the constructor only keeps the providers. get() resolves each provider once per
 * call and then delegates to the static create, so every call yields a separate emitter.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.audio.AudioQualityMapper;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.state.PlayerStore2;
import com.bitmovin.player.core.subtitle.DecoderSource;
import com.bitmovin.player.core.videoquality.VideoQualityMapper;

/**
 * Builds a new TrackStateEmitter per get().
 */
public final class RendererFactory implements javax.inject.Provider {
    private final javax.inject.Provider<String> idProvider;
    private final javax.inject.Provider<PlayerStore2> playerStore2Provider;
    private final javax.inject.Provider<VideoQualityMapper> videoQualityMapperProvider;
    /**
     * Supplies the DecoderSource passed fourth, between the video and audio mappers.
     */
    private final javax.inject.Provider<DecoderSource> decoderProvider;
    private final javax.inject.Provider<AudioQualityMapper> audioQualityMapperProvider;
    private final javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterInterfaceProvider;

    public RendererFactory(javax.inject.Provider<String> idProvider, javax.inject.Provider<PlayerStore2> playerStore2Provider, javax.inject.Provider<VideoQualityMapper> videoQualityMapperProvider, javax.inject.Provider<DecoderSource> decoderProvider, javax.inject.Provider<AudioQualityMapper> audioQualityMapperProvider, javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterInterfaceProvider) {
        this.idProvider = idProvider;
        this.playerStore2Provider = playerStore2Provider;
        this.videoQualityMapperProvider = videoQualityMapperProvider;
        this.decoderProvider = decoderProvider;
        this.audioQualityMapperProvider = audioQualityMapperProvider;
        this.sourceEventEmitterInterfaceProvider = sourceEventEmitterInterfaceProvider;
    }

    @Override // javax.inject.Provider
    public TrackStateEmitter get() {
        // The six values are read in declaration order, id first and event emitter last. Because
        // Java evaluates arguments left to right, a failing provider prevents every later provider
        // from being asked.
        return create(this.idProvider.get(), this.playerStore2Provider.get(), this.videoQualityMapperProvider.get(), this.decoderProvider.get(), this.audioQualityMapperProvider.get(), this.sourceEventEmitterInterfaceProvider.get());
    }

    public static RendererFactory create(javax.inject.Provider<String> idProvider, javax.inject.Provider<PlayerStore2> playerStore2Provider, javax.inject.Provider<VideoQualityMapper> videoQualityMapperProvider, javax.inject.Provider<DecoderSource> decoderProvider, javax.inject.Provider<AudioQualityMapper> audioQualityMapperProvider, javax.inject.Provider<SourceEventEmitterInterface> sourceEventEmitterInterfaceProvider) {
        return new RendererFactory(idProvider, playerStore2Provider, videoQualityMapperProvider, decoderProvider, audioQualityMapperProvider, sourceEventEmitterInterfaceProvider);
    }

    /**
     * Builds the emitter directly from resolved values. Keep the parameter order in step with
     * get() and with the TrackStateEmitter constructor, since the two mappers and the decoder
     * differ only by type.
     */
    public static TrackStateEmitter create(String sourceId, PlayerStore2 playerStore2, VideoQualityMapper videoQualityMapper, DecoderSource decoderSource, AudioQualityMapper audioQualityMapper, SourceEventEmitterInterface sourceEventEmitterInterface) {
        return new TrackStateEmitter(sourceId, playerStore2, videoQualityMapper, decoderSource, audioQualityMapper, sourceEventEmitterInterface);
    }
}
