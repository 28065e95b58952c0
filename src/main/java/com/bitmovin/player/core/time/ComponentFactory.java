/*
 * Dependency-injection factory that builds a CastTimeProvider from providers of a cast messaging
 * service, an event emitter and a config service. The constructor and create only store the
 * providers. get resolves each provider on every call and passes the results to newInstance, so
 * each call builds a new CastTimeProvider.
 */
package com.bitmovin.player.core.time;

import com.bitmovin.player.core.cast.CastMessagingService;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.playback.ConfigService;

public final class ComponentFactory implements javax.inject.Provider {
    private final javax.inject.Provider<CastMessagingService> castMessagingService;
    private final javax.inject.Provider<ConfigService> configService;
    private final javax.inject.Provider<PlayerEventEmitter> eventEmitter;

    public ComponentFactory(javax.inject.Provider<CastMessagingService> castMessagingService, javax.inject.Provider<PlayerEventEmitter> eventEmitter, javax.inject.Provider<ConfigService> configService) {
        this.castMessagingService = castMessagingService;
        this.eventEmitter = eventEmitter;
        this.configService = configService;
    }

    public static ComponentFactory create(javax.inject.Provider<CastMessagingService> castMessagingService, javax.inject.Provider<PlayerEventEmitter> eventEmitter, javax.inject.Provider<ConfigService> configService) {
        return new ComponentFactory(castMessagingService, eventEmitter, configService);
    }

    /**
     * Lets callers that already hold the three dependencies build the provider without going
     * through the injected providers.
     */
    public static CastTimeProvider newInstance(CastMessagingService castMessagingService, PlayerEventEmitter playerEventEmitter, ConfigService configService) {
        return new CastTimeProvider(castMessagingService, playerEventEmitter, configService);
    }

    @Override
    public CastTimeProvider get() {
        // Each provider is resolved at this moment, in the same order as newInstance's parameters:
        // cast service, emitter, config.
        return newInstance(this.castMessagingService.get(), this.eventEmitter.get(), this.configService.get());
    }
}
