/*
 * Turns AnalyticsModule's AnalyticsProvider method into a Dagger Factory that needs only the
 * Application. get fetches the Application from its provider and calls the module. create and the
 * proxy method reach the same result, one without calling the constructor directly and one without
 * providers at all.
 */
package com.brideria.nesnplayer.injection.modules;

import android.app.Application;

import com.brideria.nesnplayer.utilities.analytics.AnalyticsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This is a Dagger generated Factory that provides instances of our {@link
 * AnalyticsProvider}
 */
public final class AnalyticsModule_ProvideAnalyticsProviderFactory
    implements Factory<AnalyticsProvider> {
  private final AnalyticsModule module;
  private final Provider<Application> applicationProvider;

  public AnalyticsModule_ProvideAnalyticsProviderFactory(
      AnalyticsModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AnalyticsProvider get() {
    // The module method returns a new AnalyticsProvider on every call, so repeated get calls yield
    // distinct objects.
    return Preconditions.checkNotNull(
        module.provideAnalyticsProvider(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsModule_ProvideAnalyticsProviderFactory create(
      AnalyticsModule module, Provider<Application> applicationProvider) {
    return new AnalyticsModule_ProvideAnalyticsProviderFactory(module, applicationProvider);
  }

  /**
   * The null check mirrors get, so both routes fail the same way on a null result.
   */
  public static AnalyticsProvider proxyProvideAnalyticsProvider(
      AnalyticsModule instance, Application applicationContext) {
    return Preconditions.checkNotNull(
        instance.provideAnalyticsProvider(applicationContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
