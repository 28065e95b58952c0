/*
 * Adapts AnalyticsModule's AEP provider method to Dagger's Factory. It keeps the module plus
 * providers for the Application and VideoAuth, and each get pulls both values and passes them to
 * that method. Every result goes through a null check, so a null return surfaces as a
 * NullPointerException carrying the fixed message instead of entering the graph.
 */
package com.brideria.nesnplayer.injection.modules;

import android.app.Application;

import com.brideria.nesnplayer.auth.VideoAuth;
import com.brideria.nesnplayer.utilities.analytics.AEPAnalyticsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This is a Dagger generated Factory that provides instances of our {@link
 * AEPAnalyticsProvider}
 */
public final class AnalyticsModule_ProvideAEPAnalyticsProviderFactory
    implements Factory<AEPAnalyticsProvider> {
  private final AnalyticsModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<VideoAuth> videoAuthProvider;

  public AnalyticsModule_ProvideAEPAnalyticsProviderFactory(
          AnalyticsModule module,
          Provider<Application> applicationProvider,
          Provider<VideoAuth> videoAuthProvider
  ) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.videoAuthProvider = videoAuthProvider;
  }

  @Override
  public AEPAnalyticsProvider get() {
    // Nothing is cached here: each call resolves both providers again, and the module method
    // builds a new AEPAnalyticsProvider each time.
    return Preconditions.checkNotNull(
        module.provideAEPAnalyticsProvider(applicationProvider.get(), videoAuthProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsModule_ProvideAEPAnalyticsProviderFactory create(
          AnalyticsModule module,
          Provider<Application> applicationProvider,
          Provider<VideoAuth> videoAuthProvider) {
    return new AnalyticsModule_ProvideAEPAnalyticsProviderFactory(
        module, applicationProvider, videoAuthProvider);
  }

  /**
   * Used when the arguments are already at hand; it skips the providers but keeps the same null
   * check.
   */
  public static AEPAnalyticsProvider proxyProvideAEPAnalyticsProvider(
          AnalyticsModule instance,
          Application applicationContext,
          VideoAuth videoAuth
  ) {
    return Preconditions.checkNotNull(
        instance.provideAEPAnalyticsProvider(applicationContext, videoAuth),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
