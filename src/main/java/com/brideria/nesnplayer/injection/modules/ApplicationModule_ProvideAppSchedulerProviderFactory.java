/*
 * Exposes ApplicationModule.provideAppSchedulerProvider to Dagger as a Factory; with no
 * dependencies to resolve, it only holds the module and null-checks what the module returns.
 */
package com.brideria.nesnplayer.injection.modules;

import com.brideria.nesnplayer.providers.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppSchedulerProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    // Keeps no instance, so each get() asks the module for a new AppSchedulerProvider; reuse under
    // @AppScope depends on how this factory is wrapped.
    return Preconditions.checkNotNull(
        module.provideAppSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideAppSchedulerProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppSchedulerProviderFactory(module);
  }

  public static SchedulerProvider proxyProvideAppSchedulerProvider(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
