package com.bitmovin.player.core.playback;

import android.os.Handler;
import com.bitmovin.player.core.cast.CastMessagingService;
import com.bitmovin.player.core.cast.CastSourceLoader;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.state.PlayerStore;

/**
 * Builds a CastPlaybackService from eight providers, including the cast context, the messaging
 * service and an Android Handler.
 */
public final class EventDispatcherFactory implements to.c_2 {
  private final pq.a_2<PlayerStore> storeProvider;

  private final pq.a_2<SourceProvider> sourceProviderProvider;

  private final pq.a_2<CastSourceLoader> castSourceLoaderProvider;

  /**
   * The cast context type is named only as kd.b_2; it is passed through to the service unchanged.
   */
  private final pq.a_2<kd.b_2> castContextProvider;

  private final pq.a_2<CastMessagingService> castMessagingServiceProvider;

  /**
   * The Handler is resolved from its provider on every get() call; which thread it posts to
   * depends on how that provider is bound.
   */
  private final pq.a_2<Handler> handlerProvider;

  private final pq.a_2<PlayerEventEmitter> eventEmitterProvider;

  private final pq.a_2<ConfigService> configServiceProvider;

  public EventDispatcherFactory(pq.a_2<PlayerStore> storeProvider,
      pq.a_2<SourceProvider> sourceProviderProvider,
      pq.a_2<CastSourceLoader> castSourceLoaderProvider,
      pq.a_2<kd.b_2> castContextProvider,
      pq.a_2<CastMessagingService> castMessagingServiceProvider,
      pq.a_2<Handler> handlerProvider, pq.a_2<PlayerEventEmitter> eventEmitterProvider,
      pq.a_2<ConfigService> configServiceProvider) {
    this.storeProvider = storeProvider;
    this.sourceProviderProvider = sourceProviderProvider;
    this.castSourceLoaderProvider = castSourceLoaderProvider;
    this.castContextProvider = castContextProvider;
    this.castMessagingServiceProvider = castMessagingServiceProvider;
    this.handlerProvider = handlerProvider;
    this.eventEmitterProvider = eventEmitterProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public CastPlaybackService get() {
    // All eight providers are resolved eagerly, so every cast dependency must be available
    // whenever get() is called.
    return newInstance(storeProvider.get(), sourceProviderProvider.get(), castSourceLoaderProvider.get(), castContextProvider.get(), castMessagingServiceProvider.get(), handlerProvider.get(), eventEmitterProvider.get(), configServiceProvider.get());
  }

  public static EventDispatcherFactory create(pq.a_2<PlayerStore> storeProvider,
      pq.a_2<SourceProvider> sourceProviderProvider,
      pq.a_2<CastSourceLoader> castSourceLoaderProvider,
      pq.a_2<kd.b_2> castContextProvider,
      pq.a_2<CastMessagingService> castMessagingServiceProvider,
      pq.a_2<Handler> handlerProvider, pq.a_2<PlayerEventEmitter> eventEmitterProvider,
      pq.a_2<ConfigService> configServiceProvider) {
    return new EventDispatcherFactory(storeProvider, sourceProviderProvider, castSourceLoaderProvider, castContextProvider, castMessagingServiceProvider, handlerProvider, eventEmitterProvider, configServiceProvider);
  }

  /**
   * The parameter order must match the CastPlaybackService constructor; no two parameters share a
   * type, so a mismatch fails to compile.
   */
  public static CastPlaybackService newInstance(PlayerStore store, SourceProvider sourceProvider,
      CastSourceLoader castSourceLoader, kd.b_2 castContext,
      CastMessagingService castMessagingService, Handler handler, PlayerEventEmitter eventEmitter,
      ConfigService configService) {
    return new CastPlaybackService(store, sourceProvider, castSourceLoader, castContext, castMessagingService, handler, eventEmitter, configService);
  }
}
