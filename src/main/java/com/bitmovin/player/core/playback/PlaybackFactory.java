/*
 * Assembles a CastPlayer from seventeen dependencies. They include a PlayerStore, a Google Cast
 * CastContext, cast messaging, state sync, track event and state conversion helpers, a player
 * event emitter, a ConfigService, live time source and provider, a PlaybackService, video and
 * audio quality holders, and the low-latency and VR API objects. The constructor only stores one
 * javax.inject.Provider per dependency. get pulls them all and passes them to newInstance, which
 * calls the CastPlayer constructor, so every get call builds a new CastPlayer. create wraps the
 * constructor, and newInstance skips the providers.
 */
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

public final class PlaybackFactory implements javax.inject.Provider {
    /**
     * Named playerProvider, but it supplies a PlayerStore, the first argument everywhere. This
     * store type differs from the PlayerStore2 that MediaSourceFactory and SessionFactory take.
     */
    private final javax.inject.Provider<PlayerStore> playerProvider;
    /**
     * Written with the fully qualified Google Cast CastContext name rather than an import. It is
     * the only dependency here from outside the player's own packages.
     */
    private final javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> castContextProvider;
    /**
     * From here on, field order does not track parameter order. This field is the twelfth
     * parameter, cafStateConverterProvider below is the seventeenth, and liveTimeSourceProvider
     * further down is the sixth.
     */
    private final javax.inject.Provider<CastPlayerStateSync> castPlayerStateSyncProvider;
    private final javax.inject.Provider<CafStateConverter> cafStateConverterProvider;
    /**
     * The fields from castTrackEventHandlerProvider down to liveTimeSourceProvider list parameters
     * 11 to 6 in reverse. For example, playbackVideoQualityProviderProvider, the seventh field, is
     * parameter 9.
     */
    private final javax.inject.Provider<CastTrackEventHandler> castTrackEventHandlerProvider;
    private final javax.inject.Provider<AudioQualityHolder> audioQualityHolderProvider;
    /**
     * This is a provider of a PlaybackVideoQualityProvider, and newInstance names the value
     * playbackVideoQualityProvider.
     */
    private final javax.inject.Provider<PlaybackVideoQualityProvider> playbackVideoQualityProviderProvider;
    private final javax.inject.Provider<PlaybackService> playbackServiceProvider;
    private final javax.inject.Provider<LiveTimeProvider> liveTimeProviderProvider;
    /**
     * LiveTimeSource is parameter 6 and LiveTimeProvider is parameter 7, the reverse of their
     * field order. They are separate types, so crossing them fails to compile unless one is
     * assignable to the other.
     */
    private final javax.inject.Provider<LiveTimeSource> liveTimeSourceProvider;
    /**
     * Parameters 3 to 5, the messaging service, event emitter and ConfigService, are declared here
     * as fields 11 to 13, in parameter order.
     */
    private final javax.inject.Provider<CastMessagingService> castMessagingServiceProvider;
    private final javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider;
    /**
     * ConfigService is not imported, so it resolves to the class of that name in this playback
     * package. The same holds for PlaybackService.
     */
    private final javax.inject.Provider<ConfigService> configServiceProvider;
    /**
     * The next four fields are parameters 13 to 16, in parameter order. Only
     * cafStateConverterProvider, parameter 17, is declared outside that run.
     */
    private final javax.inject.Provider<LowLatencyApi> lowLatencyApiProvider;
    private final javax.inject.Provider<VrApi> vrApiProvider;
    private final javax.inject.Provider<CastSink> castSinkProvider;
    private final javax.inject.Provider<CastController> castControllerProvider;

    /**
     * Parameter order is the contract shared by create, the constructor and newInstance.
     */
    public PlaybackFactory(javax.inject.Provider<PlayerStore> playerProvider, javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> castContextProvider, javax.inject.Provider<CastMessagingService> castMessagingServiceProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<ConfigService> configServiceProvider, javax.inject.Provider<LiveTimeSource> liveTimeSourceProvider, javax.inject.Provider<LiveTimeProvider> liveTimeProviderProvider, javax.inject.Provider<PlaybackService> playbackServiceProvider, javax.inject.Provider<PlaybackVideoQualityProvider> playbackVideoQualityProviderProvider, javax.inject.Provider<AudioQualityHolder> audioQualityHolderProvider, javax.inject.Provider<CastTrackEventHandler> castTrackEventHandlerProvider, javax.inject.Provider<CastPlayerStateSync> castPlayerStateSyncProvider, javax.inject.Provider<LowLatencyApi> lowLatencyApiProvider, javax.inject.Provider<VrApi> vrApiProvider, javax.inject.Provider<CastSink> castSinkProvider, javax.inject.Provider<CastController> castControllerProvider, javax.inject.Provider<CafStateConverter> cafStateConverterProvider) {
        // Assignments run in parameter order, unlike the field declarations. Each final field is
        // set exactly once, and no provider is called here.
        this.playerProvider = playerProvider;
        // The com.google.android.gms.cast.framework.CastContext provider is assigned here. newInstance receives its value as castContext,
        // second in the argument list.
        this.castContextProvider = castContextProvider;
        this.castMessagingServiceProvider = castMessagingServiceProvider;
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.configServiceProvider = configServiceProvider;
        this.liveTimeSourceProvider = liveTimeSourceProvider;
        this.liveTimeProviderProvider = liveTimeProviderProvider;
        this.playbackServiceProvider = playbackServiceProvider;
        this.playbackVideoQualityProviderProvider = playbackVideoQualityProviderProvider;
        this.audioQualityHolderProvider = audioQualityHolderProvider;
        this.castTrackEventHandlerProvider = castTrackEventHandlerProvider;
        this.castPlayerStateSyncProvider = castPlayerStateSyncProvider;
        this.lowLatencyApiProvider = lowLatencyApiProvider;
        this.vrApiProvider = vrApiProvider;
        this.castSinkProvider = castSinkProvider;
        this.castControllerProvider = castControllerProvider;
        this.cafStateConverterProvider = cafStateConverterProvider;
    }

    /**
     * Each provider's get runs once per call, left to right. An exception from any of them stops
     * the ones after it, and no CastPlayer is built.
     */
    @Override
    public CastPlayer get() {
        // Every argument type is distinct, so the compiler rejects a swap. Keep this list in the
        // same order as the newInstance parameters: store, com.google.android.gms.cast.framework.CastContext value, messaging, emitter,
        // config, live time source, live time provider, and so on.
        return newInstance(this.playerProvider.get(), this.castContextProvider.get(), this.castMessagingServiceProvider.get(), this.playerEventEmitterProvider.get(), this.configServiceProvider.get(), this.liveTimeSourceProvider.get(), this.liveTimeProviderProvider.get(), this.playbackServiceProvider.get(), this.playbackVideoQualityProviderProvider.get(), this.audioQualityHolderProvider.get(), this.castTrackEventHandlerProvider.get(), this.castPlayerStateSyncProvider.get(), this.lowLatencyApiProvider.get(), this.vrApiProvider.get(), this.castSinkProvider.get(), this.castControllerProvider.get(), this.cafStateConverterProvider.get());
    }

    /**
     * Returns a new factory on each call and forwards its seventeen parameters to the constructor
     * in unchanged order.
     */
    public static PlaybackFactory create(javax.inject.Provider<PlayerStore> playerProvider, javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> castContextProvider, javax.inject.Provider<CastMessagingService> castMessagingServiceProvider, javax.inject.Provider<PlayerEventEmitter> playerEventEmitterProvider, javax.inject.Provider<ConfigService> configServiceProvider, javax.inject.Provider<LiveTimeSource> liveTimeSourceProvider, javax.inject.Provider<LiveTimeProvider> liveTimeProviderProvider, javax.inject.Provider<PlaybackService> playbackServiceProvider, javax.inject.Provider<PlaybackVideoQualityProvider> playbackVideoQualityProviderProvider, javax.inject.Provider<AudioQualityHolder> audioQualityHolderProvider, javax.inject.Provider<CastTrackEventHandler> castTrackEventHandlerProvider, javax.inject.Provider<CastPlayerStateSync> castPlayerStateSyncProvider, javax.inject.Provider<LowLatencyApi> lowLatencyApiProvider, javax.inject.Provider<VrApi> vrApiProvider, javax.inject.Provider<CastSink> castSinkProvider, javax.inject.Provider<CastController> castControllerProvider, javax.inject.Provider<CafStateConverter> cafStateConverterProvider) {
        return new PlaybackFactory(playerProvider, castContextProvider, castMessagingServiceProvider, playerEventEmitterProvider, configServiceProvider, liveTimeSourceProvider, liveTimeProviderProvider, playbackServiceProvider, playbackVideoQualityProviderProvider, audioQualityHolderProvider, castTrackEventHandlerProvider, castPlayerStateSyncProvider, lowLatencyApiProvider, vrApiProvider, castSinkProvider, castControllerProvider, cafStateConverterProvider);
    }

    /**
     * Builds the CastPlayer directly from ready values and forwards them unchanged to its
     * constructor. Nothing here checks for null.
     */
    public static CastPlayer newInstance(PlayerStore playerStore, com.google.android.gms.cast.framework.CastContext castContext, CastMessagingService castMessagingService, PlayerEventEmitter playerEventEmitter, ConfigService configService, LiveTimeSource liveTimeSource, LiveTimeProvider liveTimeProvider, PlaybackService playbackService, PlaybackVideoQualityProvider playbackVideoQualityProvider, AudioQualityHolder audioQualityHolder, CastTrackEventHandler castTrackEventHandler, CastPlayerStateSync castPlayerStateSync, LowLatencyApi lowLatencyApi, VrApi vrApi, CastSink castSink, CastController castController, CafStateConverter cafStateConverter) {
        return new CastPlayer(playerStore, castContext, castMessagingService, playerEventEmitter, configService, liveTimeSource, liveTimeProvider, playbackService, playbackVideoQualityProvider, audioQualityHolder, castTrackEventHandler, castPlayerStateSync, lowLatencyApi, vrApi, castSink, castController, cafStateConverter);
    }
}
