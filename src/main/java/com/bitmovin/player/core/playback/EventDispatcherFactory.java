/*
 * Supplies a CastPlaybackService built from eight providers, among them a cast context, a cast
 * messaging service, a cast source loader and an Android Handler. The constructor and create only
 * keep the providers. get resolves all eight, left to right, and passes them to newInstance, which
 * calls the service constructor, so every get yields a new service. newInstance can also be called
 * directly when the dependencies are already in hand, which skips the providers entirely.
 */
package com.bitmovin.player.core.playback;

import android.os.Handler;
import com.bitmovin.player.core.cast.CastMessagingService;
import com.bitmovin.player.core.cast.CastSourceLoader;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.state.PlayerStore;

public final class EventDispatcherFactory implements javax.inject.Provider {
  private final javax.inject.Provider<PlayerStore> storeProvider;

  private final javax.inject.Provider<SourceProvider> sourceProviderProvider;

  private final javax.inject.Provider<CastSourceLoader> castSourceLoaderProvider;

  /**
   * The cast context type is named only as com.google.android.gms.cast.framework.CastContext; it is passed through to the service unchanged.
   */
  private final javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> castContextProvider;

  private final javax.inject.Provider<CastMessagingService> castMessagingServiceProvider;

  /**
   * Any work posted through the supplied Handler runs on the Looper that Handler is bound to; this
   * factory does not choose that Looper.
   */
  private final javax.inject.Provider<Handler> handlerProvider;

  private final javax.inject.Provider<PlayerEventEmitter> eventEmitterProvider;

  private final javax.inject.Provider<ConfigService> configServiceProvider;

  public EventDispatcherFactory(javax.inject.Provider<PlayerStore> storeProvider,
      javax.inject.Provider<SourceProvider> sourceProviderProvider,
      javax.inject.Provider<CastSourceLoader> castSourceLoaderProvider,
      javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> castContextProvider,
      javax.inject.Provider<CastMessagingService> castMessagingServiceProvider,
      javax.inject.Provider<Handler> handlerProvider, javax.inject.Provider<PlayerEventEmitter> eventEmitterProvider,
      javax.inject.Provider<ConfigService> configServiceProvider) {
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
    // Every provider is resolved on each call, the cast context provider included. If resolving
    // any of them throws, no service is built and the exception reaches the caller.
    return newInstance(storeProvider.get(), sourceProviderProvider.get(), castSourceLoaderProvider.get(), castContextProvider.get(), castMessagingServiceProvider.get(), handlerProvider.get(), eventEmitterProvider.get(), configServiceProvider.get());
  }

  public static EventDispatcherFactory create(javax.inject.Provider<PlayerStore> storeProvider,
      javax.inject.Provider<SourceProvider> sourceProviderProvider,
      javax.inject.Provider<CastSourceLoader> castSourceLoaderProvider,
      javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> castContextProvider,
      javax.inject.Provider<CastMessagingService> castMessagingServiceProvider,
      javax.inject.Provider<Handler> handlerProvider, javax.inject.Provider<PlayerEventEmitter> eventEmitterProvider,
      javax.inject.Provider<ConfigService> configServiceProvider) {
    // create and the constructor give identical factories, and neither resolves any provider, so
    // an unavailable dependency only surfaces at the first get.
    return new EventDispatcherFactory(storeProvider, sourceProviderProvider, castSourceLoaderProvider, castContextProvider, castMessagingServiceProvider, handlerProvider, eventEmitterProvider, configServiceProvider);
  }

  /**
   * The argument order matches the CastPlaybackService constructor call, with the store first and
   * the config service last. Nothing here is checked for null.
   */
  public static CastPlaybackService newInstance(PlayerStore store, SourceProvider sourceProvider,
      CastSourceLoader castSourceLoader, com.google.android.gms.cast.framework.CastContext castContext,
      CastMessagingService castMessagingService, Handler handler, PlayerEventEmitter eventEmitter,
      ConfigService configService) {
    return new CastPlaybackService(store, sourceProvider, castSourceLoader, castContext, castMessagingService, handler, eventEmitter, configService);
  }
}
