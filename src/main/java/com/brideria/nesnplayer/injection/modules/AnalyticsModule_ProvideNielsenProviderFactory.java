/*
 * Wraps AnalyticsModule's NielsenProvider method as a Dagger Factory whose only input is the
 * Application provider. get resolves the Application on each call and hands it to the module. The
 * result must be non-null, or the check throws NullPointerException with the standard message. The
 * static create and proxy methods give the same result by other routes.
 */
package com.brideria.nesnplayer.injection.modules;

import android.app.Application;

import com.brideria.nesnplayer.utilities.analytics.NielsenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** This is a Dagger generated Factory that provides instances of the {@link
 * NielsenProvider}
 * */
public final class AnalyticsModule_ProvideNielsenProviderFactory
        implements Factory<NielsenProvider> {
  private final AnalyticsModule module;
  private final Provider<Application> applicationProvider;

  public AnalyticsModule_ProvideNielsenProviderFactory(
          AnalyticsModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NielsenProvider get() {
    // Every call builds a fresh NielsenProvider, since the module method always constructs one.
    return Preconditions.checkNotNull(
            module.provideNielsenProvider(applicationProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsModule_ProvideNielsenProviderFactory create(
          AnalyticsModule module, Provider<Application> applicationProvider) {
    return new AnalyticsModule_ProvideNielsenProviderFactory(module, applicationProvider);
  }

  public static NielsenProvider proxyProvideNielsenProvider(
          AnalyticsModule instance, Application applicationContext) {
    return Preconditions.checkNotNull(
            instance.provideNielsenProvider(applicationContext),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
