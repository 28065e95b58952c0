package com.bitmovin.player.core.time;

import com.bitmovin.player.core.cast.CastMessagingService;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.playback.ConfigService;

/**
 * Builds a new CastTimeProvider on every get() call from the current provider values.
 */
public final class ComponentFactory implements to.c_2 {
    private final pq.a_2<CastMessagingService> castMessagingService;
    private final pq.a_2<ConfigService> configService;
    private final pq.a_2<PlayerEventEmitter> eventEmitter;

    /**
     * Argument order is castMessagingService, eventEmitter, configService, which differs from
     * field order; create() must match it.
     */
    public ComponentFactory(pq.a_2<CastMessagingService> castMessagingService, pq.a_2<PlayerEventEmitter> eventEmitter, pq.a_2<ConfigService> configService) {
        this.castMessagingService = castMessagingService;
        this.eventEmitter = eventEmitter;
        this.configService = configService;
    }

    public static ComponentFactory create(pq.a_2<CastMessagingService> castMessagingService, pq.a_2<PlayerEventEmitter> eventEmitter, pq.a_2<ConfigService> configService) {
        return new ComponentFactory(castMessagingService, eventEmitter, configService);
    }

    /**
     * The constructor of CastTimeProvider receives the event emitter before the config service.
     */
    public static CastTimeProvider newInstance(CastMessagingService castMessagingService, PlayerEventEmitter playerEventEmitter, ConfigService configService) {
        return new CastTimeProvider(castMessagingService, playerEventEmitter, configService);
    }

    @Override
    public CastTimeProvider get() {
        return newInstance(this.castMessagingService.get(), this.eventEmitter.get(), this.configService.get());
    }
}
