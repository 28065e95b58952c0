/*
 * Builds PlayerImpl objects for a dagger dependency graph. The constructor stores nineteen
 * javax.inject providers. Each get() call resolves every provider once and passes the results, in
 * a fixed order, to createComponent, which calls the PlayerImpl constructor. create is a static
 * alternative to the constructor, and createComponent lets callers that already hold the
 * dependencies skip the providers. The stored providers are the only state kept between calls, so
 * each get() returns a new PlayerImpl.
 */
package com.bitmovin.player.core.player;

import android.os.Handler;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.core.advertising.ViewGroupHolder;
import com.bitmovin.player.core.cast.CastListenerRegistration;
import com.bitmovin.player.core.playback.ConfigService;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.licensing.LicenseStatusManager;
import com.bitmovin.player.core.lowlatency.UnavailableLowLatency;
import com.bitmovin.player.core.drm2.DrmSessionManagerCache;
import com.bitmovin.player.core.errors.ErrorReporter;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.VolumeController;
import com.bitmovin.player.core.cast.PlaybackRequest;
import com.bitmovin.player.core.factories.EmptyPlaylist;
import com.bitmovin.player.core.sync.Clock;
import com.bitmovin.player.core.state.PlayerStateHolder;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates {@link PlayerImpl} instances from the providers of its dependencies.
 */
public final class PlayerComponentProvider implements Factory<PlayerImpl> {
    /**
     * Providers are held rather than resolved, so no dependency is created until get() runs.
     */
    private final Provider<PlayerConfig> configProvider;

    private final Provider<Handler> handlerProvider;

    /**
     * Supplies the emitter from the core.events package; mediaControllerProvider supplies a
     * different class with the same simple name from the cast package.
     */
    private final Provider<PlayerEventEmitter> eventEmitterProvider;

    private final Provider<PlayerStateHolder> stateStoreProvider;

    private final Provider<ConfigService> playbackControllerProvider;

    /**
     * Several field names differ from the type they supply: this one yields an ErrorReporter. The
     * generic type, not the name, decides what reaches PlayerImpl.
     */
    private final Provider<ErrorReporter> sourceRegistryProvider;

    private final Provider<LicenseStatusManager> configServiceProvider;

    private final Provider<BufferApi> bufferApiProvider;

    /**
     * Supplies a PlayerEngine, which becomes the ninth PlayerImpl argument.
     */
    private final Provider<PlayerEngine> adServiceProvider;

    private final Provider<Clock> timelineServiceProvider;

    private final Provider<VolumeController> playbackTimeServiceProvider;

    private final Provider<DrmSessionManagerCache> lowLatencyServiceProvider;

    private final Provider<VrApi> vrApiProvider;

    private final Provider<EmptyPlaylist> vrServiceProvider;

    private final Provider<UnavailableLowLatency> licenseServiceProvider;

    private final Provider<ViewGroupHolder> castServiceProvider;

    /**
     * Written fully qualified because the simple name PlayerEventEmitter is already imported from
     * the events package.
     */
    private final Provider<com.bitmovin.player.core.cast.PlayerEventEmitter> mediaControllerProvider;

    private final Provider<PlaybackRequest> mediaSourceServiceProvider;

    private final Provider<CastListenerRegistration> trackServiceProvider;

    /**
     * Stores the providers without calling them or checking them for null. A null provider only
     * fails, with a NullPointerException, when get() dereferences it. Each parameter is a Provider
     * of a distinct type, and generics are invariant, so passing two providers in the wrong order
     * fails to compile rather than mis-wiring.
     */
    public PlayerComponentProvider(Provider<PlayerConfig> configProvider, Provider<Handler> handlerProvider, Provider<PlayerEventEmitter> eventEmitterProvider, Provider<PlayerStateHolder> stateStoreProvider, Provider<ConfigService> playbackControllerProvider, Provider<ErrorReporter> sourceRegistryProvider, Provider<LicenseStatusManager> configServiceProvider, Provider<BufferApi> bufferApiProvider, Provider<PlayerEngine> adServiceProvider, Provider<Clock> timelineServiceProvider, Provider<VolumeController> playbackTimeServiceProvider, Provider<DrmSessionManagerCache> lowLatencyServiceProvider, Provider<VrApi> vrApiProvider, Provider<EmptyPlaylist> vrServiceProvider, Provider<UnavailableLowLatency> licenseServiceProvider, Provider<ViewGroupHolder> castServiceProvider, Provider<com.bitmovin.player.core.cast.PlayerEventEmitter> mediaControllerProvider, Provider<PlaybackRequest> mediaSourceServiceProvider, Provider<CastListenerRegistration> trackServiceProvider) {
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
     * Implements dagger's Factory, which extends javax.inject.Provider, so this object can itself
     * be injected wherever a Provider of PlayerImpl is expected.
     */
    @Override
    public PlayerImpl get() {
        // Calls the providers left to right in field order, so any side effects of creating the
        // dependencies happen in that order. Whether a call returns a shared instance or a fresh
        // one depends on each provider's own scoping. The PlayerImpl itself is always new.
        return createComponent(this.configProvider.get(), this.handlerProvider.get(), this.eventEmitterProvider.get(), this.stateStoreProvider.get(), this.playbackControllerProvider.get(), this.sourceRegistryProvider.get(), this.configServiceProvider.get(), this.bufferApiProvider.get(), this.adServiceProvider.get(), this.timelineServiceProvider.get(), this.playbackTimeServiceProvider.get(), this.lowLatencyServiceProvider.get(), this.vrApiProvider.get(), this.vrServiceProvider.get(), this.licenseServiceProvider.get(), this.castServiceProvider.get(), this.mediaControllerProvider.get(), this.mediaSourceServiceProvider.get(), this.trackServiceProvider.get());
    }

    /**
     * Static factory equivalent to the constructor, taking the same nineteen providers in the same
     * order.
     */
    public static PlayerComponentProvider create(Provider<PlayerConfig> configProvider, Provider<Handler> handlerProvider, Provider<PlayerEventEmitter> eventEmitterProvider, Provider<PlayerStateHolder> stateStoreProvider, Provider<ConfigService> playbackControllerProvider, Provider<ErrorReporter> sourceRegistryProvider, Provider<LicenseStatusManager> configServiceProvider, Provider<BufferApi> bufferApiProvider, Provider<PlayerEngine> adServiceProvider, Provider<Clock> timelineServiceProvider, Provider<VolumeController> playbackTimeServiceProvider, Provider<DrmSessionManagerCache> lowLatencyServiceProvider, Provider<VrApi> vrApiProvider, Provider<EmptyPlaylist> vrServiceProvider, Provider<UnavailableLowLatency> licenseServiceProvider, Provider<ViewGroupHolder> castServiceProvider, Provider<com.bitmovin.player.core.cast.PlayerEventEmitter> mediaControllerProvider, Provider<PlaybackRequest> mediaSourceServiceProvider, Provider<CastListenerRegistration> trackServiceProvider) {
        return new PlayerComponentProvider(configProvider, handlerProvider, eventEmitterProvider, stateStoreProvider, playbackControllerProvider, sourceRegistryProvider, configServiceProvider, bufferApiProvider, adServiceProvider, timelineServiceProvider, playbackTimeServiceProvider, lowLatencyServiceProvider, vrApiProvider, vrServiceProvider, licenseServiceProvider, castServiceProvider, mediaControllerProvider, mediaSourceServiceProvider, trackServiceProvider);
    }

    /**
     * Takes dependencies that are already resolved and forwards them unchanged, in the same
     * positions, to the PlayerImpl constructor. It adds no validation, so null arguments pass
     * straight through to PlayerImpl.
     */
    public static PlayerImpl createComponent(PlayerConfig config, Handler handler, PlayerEventEmitter eventEmitter, PlayerStateHolder stateStore, ConfigService playbackController, ErrorReporter sourceRegistry, LicenseStatusManager configService, BufferApi bufferApi, PlayerEngine adService, Clock timelineService, VolumeController playbackTimeService, DrmSessionManagerCache lowLatencyService, VrApi vrApi, EmptyPlaylist vrService, UnavailableLowLatency licenseService, ViewGroupHolder castService, com.bitmovin.player.core.cast.PlayerEventEmitter mediaController, PlaybackRequest mediaSourceService, CastListenerRegistration trackService) {
        return new PlayerImpl(config, handler, eventEmitter, stateStore, playbackController, sourceRegistry, configService, bufferApi, adService, timelineService, playbackTimeService, lowLatencyService, vrApi, vrService, licenseService, castService, mediaController, mediaSourceService, trackService);
    }
}
