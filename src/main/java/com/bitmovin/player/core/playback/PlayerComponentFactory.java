/*
 * Assembles a PlayerController from nineteen dependencies, ranging from the PlayerStore and event
 * emitter through time, quality-default, advertising and VR parts to the track selector and
 * PlayerEngine. Each dependency sits behind its own Provider. get() resolves all of them and
 * forwards them through createInstance to the PlayerController constructor in one fixed order.
 * Nothing is cached between calls, so each get() yields a separate PlayerController, while reuse
 * of any single dependency depends on the Provider that supplies it.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.live.LowLatencyApi;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.core.advertising.AdvertisingService;
import com.bitmovin.player.core.advertising.VolumeSynchronizer;
import com.bitmovin.player.core.audio2.AudioQualityDefaults;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.state.PlayerStore;
import com.bitmovin.player.core.subtitle.SubtitleDefaults;
import com.bitmovin.player.core.time.LiveTimeProvider;
import com.bitmovin.player.core.time.LiveTimeSource;
import com.bitmovin.player.core.time.TimeChangedEmitter;
import com.bitmovin.player.core.trackselection.CodecAwareTrackSelector;
import com.bitmovin.player.core.videoquality.VideoFrameRateProvider;
import com.bitmovin.player.core.videoquality.VideoQualityDefaults;
import com.bitmovin.player.core.vr.VrSessionBinder;

import javax.inject.Provider;

public final class PlayerComponentFactory implements Provider {

    /**
     * PlayerStore is the same type requested by ManagerFactory, ServiceFactory and
     * ScopedSourceFactory. Sharing one store across the objects they build is decided by the
     * Providers, not here.
     */
    private final Provider<PlayerStore> playerStoreProvider;

    private final Provider<PlayerEventEmitter> playerEventEmitterProvider;

    private final Provider<ConfigService> configServiceProvider;

    /**
     * LiveTimeSource and LiveTimeProvider are distinct dependencies with distinct Providers. They
     * reach PlayerController as its fourth and fifth arguments, in that order.
     */
    private final Provider<LiveTimeSource> liveTimeSourceProvider;

    private final Provider<LiveTimeProvider> liveTimeProviderProvider;

    private final Provider<TimeChangedEmitter> timeChangedEmitterProvider;

    private final Provider<PlaybackService> playbackServiceProvider;

    private final Provider<SubtitleDefaults> subtitleDefaultsProvider;

    private final Provider<VideoQualityDefaults> videoQualityDefaultsProvider;

    private final Provider<AudioQualityDefaults> audioQualityDefaultsProvider;

    private final Provider<AdvertisingService> advertisingServiceProvider;

    private final Provider<VolumeSynchronizer> volumeSynchronizerProvider;

    private final Provider<VideoFrameRateProvider> videoFrameRateProviderProvider;

    private final Provider<PlayerErrorHandler> playerErrorHandlerProvider;

    private final Provider<LowLatencyApi> lowLatencyApiProvider;

    /**
     * VrSessionBinder and VrApi each have their own Provider. They reach PlayerController as its
     * sixteenth and seventeenth arguments.
     */
    private final Provider<VrSessionBinder> vrSessionBinderProvider;

    private final Provider<VrApi> vrApiProvider;

    /**
     * CodecAwareTrackSelector is also requested by ContextConfigFactory for PlaylistManager.
     * Whether both receive the same selector depends only on the Provider instances wired in.
     */
    private final Provider<CodecAwareTrackSelector> codecAwareTrackSelectorProvider;

    /**
     * PlayerEngine is the last argument everywhere in this class, in the constructor, create,
     * createInstance and get().
     */
    private final Provider<PlayerEngine> playerEngineProvider;

    /**
     * Only stores the Provider references. Nothing is resolved here, so building the factory does not
     * create any dependency yet.
     */
    public PlayerComponentFactory(Provider<PlayerStore> playerStoreProvider, Provider<PlayerEventEmitter> playerEventEmitterProvider, Provider<ConfigService> configServiceProvider, Provider<LiveTimeSource> liveTimeSourceProvider, Provider<LiveTimeProvider> liveTimeProviderProvider, Provider<TimeChangedEmitter> timeChangedEmitterProvider, Provider<PlaybackService> playbackServiceProvider, Provider<SubtitleDefaults> subtitleDefaultsProvider, Provider<VideoQualityDefaults> videoQualityDefaultsProvider, Provider<AudioQualityDefaults> audioQualityDefaultsProvider, Provider<AdvertisingService> advertisingServiceProvider, Provider<VolumeSynchronizer> volumeSynchronizerProvider, Provider<VideoFrameRateProvider> videoFrameRateProviderProvider, Provider<PlayerErrorHandler> playerErrorHandlerProvider, Provider<LowLatencyApi> lowLatencyApiProvider, Provider<VrSessionBinder> vrSessionBinderProvider, Provider<VrApi> vrApiProvider, Provider<CodecAwareTrackSelector> codecAwareTrackSelectorProvider, Provider<PlayerEngine> playerEngineProvider) {
        // Each Provider is stored unchanged in the field of the same name. Adding a dependency
        // means adding a field, a parameter to the constructor, create and createInstance, and an
        // argument to get(), all at the same position.
        this.playerStoreProvider = playerStoreProvider;
        this.playerEventEmitterProvider = playerEventEmitterProvider;
        this.configServiceProvider = configServiceProvider;
        this.liveTimeSourceProvider = liveTimeSourceProvider;
        this.liveTimeProviderProvider = liveTimeProviderProvider;
        this.timeChangedEmitterProvider = timeChangedEmitterProvider;
        this.playbackServiceProvider = playbackServiceProvider;
        this.subtitleDefaultsProvider = subtitleDefaultsProvider;
        this.videoQualityDefaultsProvider = videoQualityDefaultsProvider;
        this.audioQualityDefaultsProvider = audioQualityDefaultsProvider;
        this.advertisingServiceProvider = advertisingServiceProvider;
        this.volumeSynchronizerProvider = volumeSynchronizerProvider;
        this.videoFrameRateProviderProvider = videoFrameRateProviderProvider;
        this.playerErrorHandlerProvider = playerErrorHandlerProvider;
        this.lowLatencyApiProvider = lowLatencyApiProvider;
        this.vrSessionBinderProvider = vrSessionBinderProvider;
        this.vrApiProvider = vrApiProvider;
        this.codecAwareTrackSelectorProvider = codecAwareTrackSelectorProvider;
        this.playerEngineProvider = playerEngineProvider;
    }

    /**
     * Only forwards to the constructor. The parameter order must stay identical to it, since
     * several parameters are easy to swap by accident (LiveTimeSource and LiveTimeProvider, or
     * VrSessionBinder and VrApi).
     */
    public static PlayerComponentFactory create(Provider<PlayerStore> playerStoreProvider, Provider<PlayerEventEmitter> playerEventEmitterProvider, Provider<ConfigService> configServiceProvider, Provider<LiveTimeSource> liveTimeSourceProvider, Provider<LiveTimeProvider> liveTimeProviderProvider, Provider<TimeChangedEmitter> timeChangedEmitterProvider, Provider<PlaybackService> playbackServiceProvider, Provider<SubtitleDefaults> subtitleDefaultsProvider, Provider<VideoQualityDefaults> videoQualityDefaultsProvider, Provider<AudioQualityDefaults> audioQualityDefaultsProvider, Provider<AdvertisingService> advertisingServiceProvider, Provider<VolumeSynchronizer> volumeSynchronizerProvider, Provider<VideoFrameRateProvider> videoFrameRateProviderProvider, Provider<PlayerErrorHandler> playerErrorHandlerProvider, Provider<LowLatencyApi> lowLatencyApiProvider, Provider<VrSessionBinder> vrSessionBinderProvider, Provider<VrApi> vrApiProvider, Provider<CodecAwareTrackSelector> codecAwareTrackSelectorProvider, Provider<PlayerEngine> playerEngineProvider) {
        return new PlayerComponentFactory(playerStoreProvider, playerEventEmitterProvider, configServiceProvider, liveTimeSourceProvider, liveTimeProviderProvider, timeChangedEmitterProvider, playbackServiceProvider, subtitleDefaultsProvider, videoQualityDefaultsProvider, audioQualityDefaultsProvider, advertisingServiceProvider, volumeSynchronizerProvider, videoFrameRateProviderProvider, playerErrorHandlerProvider, lowLatencyApiProvider, vrSessionBinderProvider, vrApiProvider, codecAwareTrackSelectorProvider, playerEngineProvider);
    }

    /**
     * Static path for callers that already hold the nineteen values. It only constructs the
     * PlayerController, so the arguments reach that constructor in the order they arrive here.
     */
    public static PlayerController createInstance(PlayerStore playerStore, PlayerEventEmitter playerEventEmitter, ConfigService configService, LiveTimeSource liveTimeSource, LiveTimeProvider liveTimeProvider, TimeChangedEmitter timeChangedEmitter, PlaybackService playbackService, SubtitleDefaults subtitleDefaults, VideoQualityDefaults videoQualityDefaults, AudioQualityDefaults audioQualityDefaults, AdvertisingService advertisingService, VolumeSynchronizer volumeSynchronizer, VideoFrameRateProvider videoFrameRateProvider, PlayerErrorHandler playerErrorHandler, LowLatencyApi lowLatencyApi, VrSessionBinder vrSessionBinder, VrApi vrApi, CodecAwareTrackSelector codecAwareTrackSelector, PlayerEngine playerEngine) {
        return new PlayerController(playerStore, playerEventEmitter, configService, liveTimeSource, liveTimeProvider, timeChangedEmitter, playbackService, subtitleDefaults, videoQualityDefaults, audioQualityDefaults, advertisingService, volumeSynchronizer, videoFrameRateProvider, playerErrorHandler, lowLatencyApi, vrSessionBinder, vrApi, codecAwareTrackSelector, playerEngine);
    }

    /**
     * As with the other factories here, the raw Provider interface makes this a covariant
     * override. Callers see PlayerController only through a PlayerComponentFactory reference.
     */
    @Override
    public PlayerController get() {
        // Each Provider is queried once per call, left to right in field order, so a Provider with
        // side effects runs in that order. A Provider that throws aborts the call before
        // PlayerController is constructed. A null Provider field fails here with
        // NullPointerException rather than at construction.
        return createInstance(this.playerStoreProvider.get(), this.playerEventEmitterProvider.get(), this.configServiceProvider.get(), this.liveTimeSourceProvider.get(), this.liveTimeProviderProvider.get(), this.timeChangedEmitterProvider.get(), this.playbackServiceProvider.get(), this.subtitleDefaultsProvider.get(), this.videoQualityDefaultsProvider.get(), this.audioQualityDefaultsProvider.get(), this.advertisingServiceProvider.get(), this.volumeSynchronizerProvider.get(), this.videoFrameRateProviderProvider.get(), this.playerErrorHandlerProvider.get(), this.lowLatencyApiProvider.get(), this.vrSessionBinderProvider.get(), this.vrApiProvider.get(), this.codecAwareTrackSelectorProvider.get(), this.playerEngineProvider.get());
    }
}
