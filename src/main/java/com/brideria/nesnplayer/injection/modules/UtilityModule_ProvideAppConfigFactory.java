/*
 * Hands Dagger the AppConfig from UtilityModule.provideAppConfig, using a ConfigApi taken from its
 * provider on each get() call. The module call blocks until the config request finishes or falls
 * back to a default. The module's own RuntimeException passes through unchanged, and only a null
 * result is turned into a NullPointerException here.
 */
package com.brideria.nesnplayer.injection.modules;

import com.brideria.nesnplayer.config.AppConfig;
import com.brideria.nesnplayer.config.api.ConfigApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilityModule_ProvideAppConfigFactory implements Factory<AppConfig> {
  private final UtilityModule module;

  private final Provider<ConfigApi> configApiProvider;

  public UtilityModule_ProvideAppConfigFactory(UtilityModule module,
      Provider<ConfigApi> configApiProvider) {
    this.module = module;
    this.configApiProvider = configApiProvider;
  }

  @Override
  public AppConfig get() {
    // The ConfigApi is resolved just before the call, so a failure to build it surfaces before any
    // config request is made.
    return Preconditions.checkNotNull(
        module.provideAppConfig(configApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and provider. No config request happens until get().
   */
  public static UtilityModule_ProvideAppConfigFactory create(UtilityModule module,
      Provider<ConfigApi> configApiProvider) {
    return new UtilityModule_ProvideAppConfigFactory(module, configApiProvider);
  }

  /**
   * Same blocking call and null check as get(), for callers holding a ConfigApi directly.
   */
  public static AppConfig proxyProvideAppConfig(UtilityModule instance, ConfigApi configApi) {
    return Preconditions.checkNotNull(instance.provideAppConfig(configApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
