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
public final class PlaybackFactory implements javax.inject.Provider {
    private final javax.inject.Provider<PlayerStore> playerProvider;
    private final javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> clockProvider;
    private final javax.inject.Provider<CastPlayerStateSync> drmProvider;
    private final javax.inject.Provider<CafStateConverter> networkProvider;
    private final javax.inject.Provider<CastTrackEventHandler> mediaProvider;
    private final javax.inject.Provider<AudioQualityHolder> trackProvider;
    private final javax.inject.Provider<PlaybackVideoQualityProvider> sessionProvider;
    private final javax.inject.Provider<PlaybackService> eventBusProvider;
    private final javax.inject.Provider<LiveTimeProvider> manifestProvider;
    private final javax.inject.Provider<LiveTimeSource> timelineProvider;
    private final javax.inject.Provider<CastMessagingService> bufferProvider;
    private final javax.inject.Provider<PlayerEventEmitter> adaptationProvider;
    private final javax.inject.Provider<ConfigService> loaderProvider;
    private final javax.inject.Provider<LowLatencyApi> lowLatencyApiProvider;
    private final javax.inject.Provider<VrApi> vrApiProvider;
    private final javax.inject.Provider<CastSink> segmentProvider;
    private final javax.inject.Provider<CastController> qualityProvider;

    /**
     * Parameter order is the contract shared by create, the constructor and newInstance. Field
     * names such as bufferProvider or drmProvider do not reflect the stored type, so check the
     * generic type when editing.
     */
    public PlaybackFactory(javax.inject.Provider<PlayerStore> provider, javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> provider2, javax.inject.Provider<CastMessagingService> provider3, javax.inject.Provider<PlayerEventEmitter> provider4, javax.inject.Provider<ConfigService> provider5, javax.inject.Provider<LiveTimeSource> provider6, javax.inject.Provider<LiveTimeProvider> provider7, javax.inject.Provider<PlaybackService> provider8, javax.inject.Provider<PlaybackVideoQualityProvider> provider9, javax.inject.Provider<AudioQualityHolder> provider10, javax.inject.Provider<CastTrackEventHandler> provider11, javax.inject.Provider<CastPlayerStateSync> provider12, javax.inject.Provider<LowLatencyApi> provider13, javax.inject.Provider<VrApi> provider14, javax.inject.Provider<CastSink> provider15, javax.inject.Provider<CastController> provider16, javax.inject.Provider<CafStateConverter> provider17) {
        this.playerProvider = provider;
        // The com.google.android.gms.cast.framework.CastContext provider is assigned here. newInstance receives its value as castContext,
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
        // same order as the newInstance parameters: store, com.google.android.gms.cast.framework.CastContext value, messaging, emitter,
        // config, live time source, live time provider, and so on.
        return newInstance(this.playerProvider.get(), this.clockProvider.get(), this.bufferProvider.get(), this.adaptationProvider.get(), this.loaderProvider.get(), this.timelineProvider.get(), this.manifestProvider.get(), this.eventBusProvider.get(), this.sessionProvider.get(), this.trackProvider.get(), this.mediaProvider.get(), this.drmProvider.get(), this.lowLatencyApiProvider.get(), this.vrApiProvider.get(), this.segmentProvider.get(), this.qualityProvider.get(), this.networkProvider.get());
    }

    public static PlaybackFactory create(javax.inject.Provider<PlayerStore> provider, javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> provider2, javax.inject.Provider<CastMessagingService> provider3, javax.inject.Provider<PlayerEventEmitter> provider4, javax.inject.Provider<ConfigService> provider5, javax.inject.Provider<LiveTimeSource> provider6, javax.inject.Provider<LiveTimeProvider> provider7, javax.inject.Provider<PlaybackService> provider8, javax.inject.Provider<PlaybackVideoQualityProvider> provider9, javax.inject.Provider<AudioQualityHolder> provider10, javax.inject.Provider<CastTrackEventHandler> provider11, javax.inject.Provider<CastPlayerStateSync> provider12, javax.inject.Provider<LowLatencyApi> provider13, javax.inject.Provider<VrApi> provider14, javax.inject.Provider<CastSink> provider15, javax.inject.Provider<CastController> provider16, javax.inject.Provider<CafStateConverter> provider17) {
        return new PlaybackFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17);
    }

    /**
     * Straight positional forwarding. Parameter order here must stay identical to the CastPlayer
     * constructor.
     */
    public static CastPlayer newInstance(PlayerStore playerStore, com.google.android.gms.cast.framework.CastContext castContext, CastMessagingService castMessagingService, PlayerEventEmitter playerEventEmitter, ConfigService configService, LiveTimeSource liveTimeSource, LiveTimeProvider liveTimeProvider, PlaybackService playbackService, PlaybackVideoQualityProvider playbackVideoQualityProvider, AudioQualityHolder audioQualityHolder, CastTrackEventHandler castTrackEventHandler, CastPlayerStateSync castPlayerStateSync, LowLatencyApi lowLatencyApi, VrApi vrApi, CastSink castSink, CastController castController, CafStateConverter cafStateConverter) {
        return new CastPlayer(playerStore, castContext, castMessagingService, playerEventEmitter, configService, liveTimeSource, liveTimeProvider, playbackService, playbackVideoQualityProvider, audioQualityHolder, castTrackEventHandler, castPlayerStateSync, lowLatencyApi, vrApi, castSink, castController, cafStateConverter);
    }
}
