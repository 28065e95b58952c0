package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.live.LowLatencyApi;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.core.audio2.AudioQualityHolder;
import com.bitmovin.player.core.cast.CafStateConverter;
import com.bitmovin.player.core.cast.CastController;
import com.bitmovin.player.core.cast.CastMessagingService;
import com.bitmovin.player.core.cast.CastPlayerStateSync;
import com.bitmovin.player.core.cast.CastSink;
import com.bitmovin.player.core.cast.CastTrackEventHandler;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.time.LiveTimeProvider;
import com.bitmovin.player.core.time.LiveTimeSource;
import com.bitmovin.player.core.videoquality.PlaybackVideoQualityProvider;

/**
 * Wires seventeen providers into a new CastPlayer on each get(). Each provider is queried once per
 * call, in argument order.
 */
public final class PlaybackFactory implements to.c_2 {
    private final pq.a_2<PlayerStore> playerProvider;
    private final pq.a_2<kd.b_2> clockProvider;
    private final pq.a_2<CastPlayerStateSync> drmProvider;
    private final pq.a_2<CafStateConverter> networkProvider;
    private final pq.a_2<CastTrackEventHandler> mediaProvider;
    private final pq.a_2<AudioQualityHolder> trackProvider;
    private final pq.a_2<PlaybackVideoQualityProvider> sessionProvider;
    private final pq.a_2<PlaybackService> eventBusProvider;
    private final pq.a_2<LiveTimeProvider> manifestProvider;
    private final pq.a_2<LiveTimeSource> timelineProvider;
    private final pq.a_2<CastMessagingService> bufferProvider;
    private final pq.a_2<PlayerEventEmitter> adaptationProvider;
    private final pq.a_2<ConfigService> loaderProvider;
    private final pq.a_2<LowLatencyApi> lowLatencyApiProvider;
    private final pq.a_2<VrApi> vrApiProvider;
    private final pq.a_2<CastSink> segmentProvider;
    private final pq.a_2<CastController> qualityProvider;

    /**
     * Parameter order is the contract shared by create, the constructor and newInstance. Field
     * names such as bufferProvider or drmProvider do not reflect the stored type, so check the
     * generic type when editing.
     */
    public PlaybackFactory(pq.a_2<PlayerStore> provider, pq.a_2<kd.b_2> provider2, pq.a_2<CastMessagingService> provider3, pq.a_2<PlayerEventEmitter> provider4, pq.a_2<ConfigService> provider5, pq.a_2<LiveTimeSource> provider6, pq.a_2<LiveTimeProvider> provider7, pq.a_2<PlaybackService> provider8, pq.a_2<PlaybackVideoQualityProvider> provider9, pq.a_2<AudioQualityHolder> provider10, pq.a_2<CastTrackEventHandler> provider11, pq.a_2<CastPlayerStateSync> provider12, pq.a_2<LowLatencyApi> provider13, pq.a_2<VrApi> provider14, pq.a_2<CastSink> provider15, pq.a_2<CastController> provider16, pq.a_2<CafStateConverter> provider17) {
        this.playerProvider = provider;
        // The kd.b_2 provider is assigned here. newInstance receives its value as castContext,
        // second in the argument list.
        this.clockProvider = provider2;
        this.bufferProvider = provider3;
        this.adaptationProvider = provider4;
        this.loaderProvider = provider5;
        this.timelineProvider = provider6;
        this.manifestProvider = provider7;
        this.eventBusProvider = provider8;
        this.sessionProvider = provider9;
        this.trackProvider = provider10;
        this.mediaProvider = provider11;
        this.drmProvider = provider12;
        this.lowLatencyApiProvider = provider13;
        this.vrApiProvider = provider14;
        this.segmentProvider = provider15;
        this.qualityProvider = provider16;
        this.networkProvider = provider17;
    }

    @Override
    public CastPlayer get() {
        // Every argument type is distinct, so the compiler rejects a swap. Keep this list in the
        // same order as the newInstance parameters: store, kd.b_2 value, messaging, emitter,
        // config, live time source, live time provider, and so on.
        return newInstance(this.playerProvider.get(), this.clockProvider.get(), this.bufferProvider.get(), this.adaptationProvider.get(), this.loaderProvider.get(), this.timelineProvider.get(), this.manifestProvider.get(), this.eventBusProvider.get(), this.sessionProvider.get(), this.trackProvider.get(), this.mediaProvider.get(), this.drmProvider.get(), this.lowLatencyApiProvider.get(), this.vrApiProvider.get(), this.segmentProvider.get(), this.qualityProvider.get(), this.networkProvider.get());
    }

    public static PlaybackFactory create(pq.a_2<PlayerStore> provider, pq.a_2<kd.b_2> provider2, pq.a_2<CastMessagingService> provider3, pq.a_2<PlayerEventEmitter> provider4, pq.a_2<ConfigService> provider5, pq.a_2<LiveTimeSource> provider6, pq.a_2<LiveTimeProvider> provider7, pq.a_2<PlaybackService> provider8, pq.a_2<PlaybackVideoQualityProvider> provider9, pq.a_2<AudioQualityHolder> provider10, pq.a_2<CastTrackEventHandler> provider11, pq.a_2<CastPlayerStateSync> provider12, pq.a_2<LowLatencyApi> provider13, pq.a_2<VrApi> provider14, pq.a_2<CastSink> provider15, pq.a_2<CastController> provider16, pq.a_2<CafStateConverter> provider17) {
        return new PlaybackFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17);
    }

    /**
     * Straight positional forwarding. Parameter order here must stay identical to the CastPlayer
     * constructor.
     */
    public static CastPlayer newInstance(PlayerStore playerStore, kd.b_2 castContext, CastMessagingService castMessagingService, PlayerEventEmitter playerEventEmitter, ConfigService configService, LiveTimeSource liveTimeSource, LiveTimeProvider liveTimeProvider, PlaybackService playbackService, PlaybackVideoQualityProvider playbackVideoQualityProvider, AudioQualityHolder audioQualityHolder, CastTrackEventHandler castTrackEventHandler, CastPlayerStateSync castPlayerStateSync, LowLatencyApi lowLatencyApi, VrApi vrApi, CastSink castSink, CastController castController, CafStateConverter cafStateConverter) {
        return new CastPlayer(playerStore, castContext, castMessagingService, playerEventEmitter, configService, liveTimeSource, liveTimeProvider, playbackService, playbackVideoQualityProvider, audioQualityHolder, castTrackEventHandler, castPlayerStateSync, lowLatencyApi, vrApi, castSink, castController, cafStateConverter);
    }
}
