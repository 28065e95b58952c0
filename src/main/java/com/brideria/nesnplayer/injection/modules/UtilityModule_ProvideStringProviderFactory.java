/*
 * Gives Dagger a StringProvider by passing the Application from its provider to
 * UtilityModule.provideStringProvider. The constructor only stores its two references. Every get()
 * resolves the Application and calls the module again. A null StringProvider is turned into a
 * NullPointerException with a fixed message.
 */
package com.brideria.nesnplayer.injection.modules;

import android.app.Application;

import com.brideria.nesnplayer.utilities.resource.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilityModule_ProvideStringProviderFactory implements Factory<StringProvider> {
  private final UtilityModule module;

  private final Provider<Application> applicationProvider;

  public UtilityModule_ProvideStringProviderFactory(UtilityModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StringProvider get() {
    // The module is asked on each call, so instance sharing depends on the binding's @AppScope,
    // not on this method.
    return Preconditions.checkNotNull(
        module.provideStringProvider(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory around the given module and provider. The Application is not read here.
   */
  public static UtilityModule_ProvideStringProviderFactory create(UtilityModule module,
      Provider<Application> applicationProvider) {
    return new UtilityModule_ProvideStringProviderFactory(module, applicationProvider);
  }

  /**
   * Static variant taking an already resolved Application, with the same null check as get().
   */
  public static StringProvider proxyProvideStringProvider(UtilityModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.provideStringProvider(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
