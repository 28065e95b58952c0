/*
 * Hands Dagger a PreferencesProvider by passing the Application from its provider to
 * UtilityModule.providePreferenceProvider. The module's fixed second argument is applied there,
 * not in this factory. Each get() asks the module again without caching the result. A null return
 * fails with a NullPointerException.
 */
package com.brideria.nesnplayer.injection.modules;

import android.app.Application;

import com.brideria.nesnplayer.utilities.storage.PreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilityModule_ProvidePreferenceProviderFactory implements Factory<PreferencesProvider> {
  private final UtilityModule module;

  private final Provider<Application> applicationProvider;

  public UtilityModule_ProvidePreferenceProviderFactory(UtilityModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferencesProvider get() {
    // The Application is resolved on every call. Any reuse of the PreferencesProvider comes from
    // the module binding's scope, not from this factory.
    return Preconditions.checkNotNull(
        module.providePreferenceProvider(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and provider without resolving the Application.
   */
  public static UtilityModule_ProvidePreferenceProviderFactory create(UtilityModule module,
      Provider<Application> applicationProvider) {
    return new UtilityModule_ProvidePreferenceProviderFactory(module, applicationProvider);
  }

  /**
   * Static route for a caller that already has the Application. The null check is the same as in
   * get().
   */
  public static PreferencesProvider proxyProvidePreferenceProvider(UtilityModule instance,
      Application appContext) {
    return Preconditions.checkNotNull(instance.providePreferenceProvider(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
