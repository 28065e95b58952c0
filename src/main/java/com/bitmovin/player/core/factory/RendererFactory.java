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
public final class RendererFactory implements inject.InstanceFactory {
    private final provide.InstanceProvider<String> idProvider;
    private final provide.InstanceProvider<PlayerStore2> configProvider;
    /**
     * Supplies the VideoQualityMapper passed third.
     */
    private final provide.InstanceProvider<VideoQualityMapper> trackProvider;
    private final provide.InstanceProvider<DecoderSource> decoderProvider;
    /**
     * Supplies the AudioQualityMapper passed fifth, not a surface.
     */
    private final provide.InstanceProvider<AudioQualityMapper> surfaceProvider;
    /**
     * Supplies the SourceEventEmitterInterface passed last.
     */
    private final provide.InstanceProvider<SourceEventEmitterInterface> scopeConfigProvider;

    public RendererFactory(provide.InstanceProvider<String> idProvider, provide.InstanceProvider<PlayerStore2> configProvider, provide.InstanceProvider<VideoQualityMapper> trackProvider, provide.InstanceProvider<DecoderSource> decoderProvider, provide.InstanceProvider<AudioQualityMapper> surfaceProvider, provide.InstanceProvider<SourceEventEmitterInterface> scopeConfigProvider) {
        this.idProvider = idProvider;
        this.configProvider = configProvider;
        this.trackProvider = trackProvider;
        this.decoderProvider = decoderProvider;
        this.surfaceProvider = surfaceProvider;
        this.scopeConfigProvider = scopeConfigProvider;
    }

    @Override // provide.InstanceProvider
    public TrackStateEmitter get() {
        // Order matters: video mapper, decoder source, audio mapper, then emitter, matching the
        // constructor.
        return create(this.idProvider.get(), this.configProvider.get(), this.trackProvider.get(), this.decoderProvider.get(), this.surfaceProvider.get(), this.scopeConfigProvider.get());
    }

    public static RendererFactory create(provide.InstanceProvider<String> idProvider, provide.InstanceProvider<PlayerStore2> configProvider, provide.InstanceProvider<VideoQualityMapper> trackProvider, provide.InstanceProvider<DecoderSource> decoderProvider, provide.InstanceProvider<AudioQualityMapper> surfaceProvider, provide.InstanceProvider<SourceEventEmitterInterface> scopeConfigProvider) {
        return new RendererFactory(idProvider, configProvider, trackProvider, decoderProvider, surfaceProvider, scopeConfigProvider);
    }

    public static TrackStateEmitter create(String str, PlayerStore2 playerStore2, VideoQualityMapper videoQualityMapper, DecoderSource decoderSource, AudioQualityMapper audioQualityMapper, SourceEventEmitterInterface sourceEventEmitterInterface) {
        return new TrackStateEmitter(str, playerStore2, videoQualityMapper, decoderSource, audioQualityMapper, sourceEventEmitterInterface);
    }
}
