package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.audio.AudioQualityMapper;
import com.bitmovin.player.core.events.SourceEventEmitterInterface;
import com.bitmovin.player.core.state.PlayerStore2;
import com.bitmovin.player.core.subtitle.DecoderSource;
import com.bitmovin.player.core.videoquality.VideoQualityMapper;

/**
 * Builds a new TrackStateEmitter per get(); several field names do not reflect what their
 * providers supply.
 */
public final class RendererFactory implements javax.inject.Provider {
    private final javax.inject.Provider<String> idProvider;
    private final javax.inject.Provider<PlayerStore2> configProvider;
    /**
     * Supplies the VideoQualityMapper passed third.
     */
    private final javax.inject.Provider<VideoQualityMapper> trackProvider;
    private final javax.inject.Provider<DecoderSource> decoderProvider;
    /**
     * Supplies the AudioQualityMapper passed fifth, not a surface.
     */
    private final javax.inject.Provider<AudioQualityMapper> surfaceProvider;
    /**
     * Supplies the SourceEventEmitterInterface passed last.
     */
    private final javax.inject.Provider<SourceEventEmitterInterface> scopeConfigProvider;

    public RendererFactory(javax.inject.Provider<String> idProvider, javax.inject.Provider<PlayerStore2> configProvider, javax.inject.Provider<VideoQualityMapper> trackProvider, javax.inject.Provider<DecoderSource> decoderProvider, javax.inject.Provider<AudioQualityMapper> surfaceProvider, javax.inject.Provider<SourceEventEmitterInterface> scopeConfigProvider) {
        this.idProvider = idProvider;
        this.configProvider = configProvider;
        this.trackProvider = trackProvider;
        this.decoderProvider = decoderProvider;
        this.surfaceProvider = surfaceProvider;
        this.scopeConfigProvider = scopeConfigProvider;
    }

    @Override // javax.inject.Provider
    public TrackStateEmitter get() {
        // Order matters: video mapper, decoder source, audio mapper, then emitter, matching the
        // constructor.
        return create(this.idProvider.get(), this.configProvider.get(), this.trackProvider.get(), this.decoderProvider.get(), this.surfaceProvider.get(), this.scopeConfigProvider.get());
    }

    public static RendererFactory create(javax.inject.Provider<String> idProvider, javax.inject.Provider<PlayerStore2> configProvider, javax.inject.Provider<VideoQualityMapper> trackProvider, javax.inject.Provider<DecoderSource> decoderProvider, javax.inject.Provider<AudioQualityMapper> surfaceProvider, javax.inject.Provider<SourceEventEmitterInterface> scopeConfigProvider) {
        return new RendererFactory(idProvider, configProvider, trackProvider, decoderProvider, surfaceProvider, scopeConfigProvider);
    }

    public static TrackStateEmitter create(String str, PlayerStore2 playerStore2, VideoQualityMapper videoQualityMapper, DecoderSource decoderSource, AudioQualityMapper audioQualityMapper, SourceEventEmitterInterface sourceEventEmitterInterface) {
        return new TrackStateEmitter(str, playerStore2, videoQualityMapper, decoderSource, audioQualityMapper, sourceEventEmitterInterface);
    }
}
