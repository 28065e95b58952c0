package com.bitmovin.player.core.player;

import android.os.Handler;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.core.advertising.AdService;
import com.bitmovin.player.core.cast.CastService;
import com.bitmovin.player.core.playback.ConfigService;
import com.bitmovin.player.core.event.EventEmitter;
import com.bitmovin.player.core.license.LicenseService;
import com.bitmovin.player.core.lowlatency.LowLatencyService;
import com.bitmovin.player.core.media.MediaController;
import com.bitmovin.player.core.media.MediaSourceService;
import com.bitmovin.player.core.media.TrackService;
import com.bitmovin.player.core.playback.PlaybackController;
import com.bitmovin.player.core.playback.PlaybackTimeService;
import com.bitmovin.player.core.source.SourceRegistry;
import com.bitmovin.player.core.state.StateStore;
import com.bitmovin.player.core.timeline.TimelineService;
import com.bitmovin.player.core.vr.VrService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates {@link PlayerImpl} instances from the providers of its dependencies.
 */
public final class PlayerComponentProvider implements Factory<PlayerImpl> {
    /**
     * Each dependency is held as a provider rather than an instance, so nothing is resolved until
     * get() is called.
     */
    private final Provider<PlayerConfig> configProvider;

    private final Provider<Handler> handlerProvider;

    private final Provider<EventEmitter> eventEmitterProvider;

    private final Provider<StateStore> stateStoreProvider;

    private final Provider<PlaybackController> playbackControllerProvider;

    private final Provider<SourceRegistry> sourceRegistryProvider;

    private final Provider<ConfigService> configServiceProvider;

    private final Provider<BufferApi> bufferApiProvider;

    private final Provider<AdService> adServiceProvider;

    private final Provider<TimelineService> timelineServiceProvider;

    private final Provider<PlaybackTimeService> playbackTimeServiceProvider;

    private final Provider<LowLatencyService> lowLatencyServiceProvider;

    private final Provider<VrApi> vrApiProvider;

    private final Provider<VrService> vrServiceProvider;

    private final Provider<LicenseService> licenseServiceProvider;

    private final Provider<CastService> castServiceProvider;

    private final Provider<MediaController> mediaControllerProvider;

    private final Provider<MediaSourceService> mediaSourceServiceProvider;

    private final Provider<TrackService> trackServiceProvider;

    /**
     * Parameter order must match createComponent and the PlayerImpl constructor exactly; several
     * types are distinct, but reordering two providers of the same type would compile and wire the
     * wrong dependency silently.
     */
    public PlayerComponentProvider(Provider<PlayerConfig> configProvider, Provider<Handler> handlerProvider, Provider<EventEmitter> eventEmitterProvider, Provider<StateStore> stateStoreProvider, Provider<PlaybackController> playbackControllerProvider, Provider<SourceRegistry> sourceRegistryProvider, Provider<ConfigService> configServiceProvider, Provider<BufferApi> bufferApiProvider, Provider<AdService> adServiceProvider, Provider<TimelineService> timelineServiceProvider, Provider<PlaybackTimeService> playbackTimeServiceProvider, Provider<LowLatencyService> lowLatencyServiceProvider, Provider<VrApi> vrApiProvider, Provider<VrService> vrServiceProvider, Provider<LicenseService> licenseServiceProvider, Provider<CastService> castServiceProvider, Provider<MediaController> mediaControllerProvider, Provider<MediaSourceService> mediaSourceServiceProvider, Provider<TrackService> trackServiceProvider) {
        this.configProvider = configProvider;
        this.handlerProvider = handlerProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.stateStoreProvider = stateStoreProvider;
        this.playbackControllerProvider = playbackControllerProvider;
        this.sourceRegistryProvider = sourceRegistryProvider;
        this.configServiceProvider = configServiceProvider;
        this.bufferApiProvider = bufferApiProvider;
        this.adServiceProvider = adServiceProvider;
        this.timelineServiceProvider = timelineServiceProvider;
        this.playbackTimeServiceProvider = playbackTimeServiceProvider;
        this.lowLatencyServiceProvider = lowLatencyServiceProvider;
        this.vrApiProvider = vrApiProvider;
        this.vrServiceProvider = vrServiceProvider;
        this.licenseServiceProvider = licenseServiceProvider;
        this.castServiceProvider = castServiceProvider;
        this.mediaControllerProvider = mediaControllerProvider;
        this.mediaSourceServiceProvider = mediaSourceServiceProvider;
        this.trackServiceProvider = trackServiceProvider;
    }

    /**
     * Every call asks all nineteen providers for a value and builds a new PlayerImpl; whether the
     * dependencies are shared between calls depends on each provider, not on this class.
     */
    @Override
    public PlayerImpl get() {
        // Providers are read in declaration order, so any provider whose get() has side effects
        // runs in this sequence; a provider that throws aborts construction before PlayerImpl
        // exists.
        return createComponent(this.configProvider.get(), this.handlerProvider.get(), this.eventEmitterProvider.get(), this.stateStoreProvider.get(), this.playbackControllerProvider.get(), this.sourceRegistryProvider.get(), this.configServiceProvider.get(), this.bufferApiProvider.get(), this.adServiceProvider.get(), this.timelineServiceProvider.get(), this.playbackTimeServiceProvider.get(), this.lowLatencyServiceProvider.get(), this.vrApiProvider.get(), this.vrServiceProvider.get(), this.licenseServiceProvider.get(), this.castServiceProvider.get(), this.mediaControllerProvider.get(), this.mediaSourceServiceProvider.get(), this.trackServiceProvider.get());
    }

    /**
     * Static factory equivalent to the constructor, offered so callers can build the factory
     * without using new.
     */
    public static PlayerComponentProvider create(Provider<PlayerConfig> configProvider, Provider<Handler> handlerProvider, Provider<EventEmitter> eventEmitterProvider, Provider<StateStore> stateStoreProvider, Provider<PlaybackController> playbackControllerProvider, Provider<SourceRegistry> sourceRegistryProvider, Provider<ConfigService> configServiceProvider, Provider<BufferApi> bufferApiProvider, Provider<AdService> adServiceProvider, Provider<TimelineService> timelineServiceProvider, Provider<PlaybackTimeService> playbackTimeServiceProvider, Provider<LowLatencyService> lowLatencyServiceProvider, Provider<VrApi> vrApiProvider, Provider<VrService> vrServiceProvider, Provider<LicenseService> licenseServiceProvider, Provider<CastService> castServiceProvider, Provider<MediaController> mediaControllerProvider, Provider<MediaSourceService> mediaSourceServiceProvider, Provider<TrackService> trackServiceProvider) {
        return new PlayerComponentProvider(configProvider, handlerProvider, eventEmitterProvider, stateStoreProvider, playbackControllerProvider, sourceRegistryProvider, configServiceProvider, bufferApiProvider, adServiceProvider, timelineServiceProvider, playbackTimeServiceProvider, lowLatencyServiceProvider, vrApiProvider, vrServiceProvider, licenseServiceProvider, castServiceProvider, mediaControllerProvider, mediaSourceServiceProvider, trackServiceProvider);
    }

    /**
     * Builds a PlayerImpl directly from resolved dependencies, bypassing the providers; useful
     * where the instances already exist. Arguments are passed through unchanged and unchecked.
     */
    public static PlayerImpl createComponent(PlayerConfig config, Handler handler, EventEmitter eventEmitter, StateStore stateStore, PlaybackController playbackController, SourceRegistry sourceRegistry, ConfigService configService, BufferApi bufferApi, AdService adService, TimelineService timelineService, PlaybackTimeService playbackTimeService, LowLatencyService lowLatencyService, VrApi vrApi, VrService vrService, LicenseService licenseService, CastService castService, MediaController mediaController, MediaSourceService mediaSourceService, TrackService trackService) {
        return new PlayerImpl(config, handler, eventEmitter, stateStore, playbackController, sourceRegistry, configService, bufferApi, adService, timelineService, playbackTimeService, lowLatencyService, vrApi, vrService, licenseService, castService, mediaController, mediaSourceService, trackService);
    }
}
