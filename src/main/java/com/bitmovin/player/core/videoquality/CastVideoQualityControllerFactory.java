/*
 * Creates CastVideoQualityController objects for dependency injection from providers of a cast
 * messaging service, a player event emitter and a source provider. get() resolves all three on
 * each call and passes them to the instance-taking create, which constructs the controller.
 * Because the controller subscribes to cast events in its own constructor, every get() returns an
 * already-registered controller. Its owner must call dispose() to remove those subscriptions. The
 * provider-taking create only builds this factory.
 */
package com.bitmovin.player.core.videoquality;

import com.bitmovin.player.core.cast.CastMessagingService;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.playback.SourceProvider;

public final class CastVideoQualityControllerFactory implements dagger.internal.Factory<CastVideoQualityController> {
    private final javax.inject.Provider<CastMessagingService> castMessagingService;
    private final javax.inject.Provider<PlayerEventEmitter> eventEmitter;
    private final javax.inject.Provider<SourceProvider> sourceProvider;

    public CastVideoQualityControllerFactory(
        javax.inject.Provider<CastMessagingService> castMessagingService,
        javax.inject.Provider<PlayerEventEmitter> eventEmitter,
        javax.inject.Provider<SourceProvider> sourceProvider
    ) {
        this.castMessagingService = castMessagingService;
        this.eventEmitter = eventEmitter;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public CastVideoQualityController get() {
        // Each call creates a new, already-subscribed controller, so calling get() repeatedly adds
        // another set of event bus listeners each time.
        return CastVideoQualityControllerFactory.create(this.castMessagingService.get(), this.eventEmitter.get(), this.sourceProvider.get());
    }

    public static CastVideoQualityControllerFactory create(
        javax.inject.Provider<CastMessagingService> castMessagingServiceProvider,
        javax.inject.Provider<PlayerEventEmitter> eventEmitterProvider,
        javax.inject.Provider<SourceProvider> sourceProvider
    ) {
        // Stores the providers without resolving them, so no controller and no subscription exist
        // yet.
        return new CastVideoQualityControllerFactory(castMessagingServiceProvider, eventEmitterProvider, sourceProvider);
    }

    public static CastVideoQualityController create(
        CastMessagingService castMessagingService,
        PlayerEventEmitter playerEventEmitter,
        SourceProvider sourceProvider
    ) {
        // The PlayerEventEmitter is passed as the controller's second constructor argument.
        return new CastVideoQualityController(castMessagingService, playerEventEmitter, sourceProvider);
    }
}
