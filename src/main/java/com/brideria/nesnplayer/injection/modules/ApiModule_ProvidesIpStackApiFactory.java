/*
 * Produces IpStackApi for Dagger by delegating to ApiModule.providesIpStackApi with an
 * OkHttpClient and an AppConfig obtained from providers. The module method does the building, and
 * this class only resolves the inputs and refuses a null result.
 */
package com.brideria.nesnplayer.injection.modules;

import com.brideria.nesnplayer.config.AppConfig;
import com.brideria.nesnplayer.services.api.iplookup.IpStackApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesIpStackApiFactory implements Factory<IpStackApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AppConfig> appConfigProvider;

  public ApiModule_ProvidesIpStackApiFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IpStackApi get() {
    // Resolves the client and then the config on each call and keeps neither; a null from the
    // module throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.providesIpStackApi(okHttpClientProvider.get(), appConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvidesIpStackApiFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> appConfigProvider) {
    return new ApiModule_ProvidesIpStackApiFactory(module, okHttpClientProvider, appConfigProvider);
  }

  /**
   * Same call as get() for callers holding the client and config directly, so no providers are
   * involved.
   */
  public static IpStackApi proxyProvidesIpStackApi(ApiModule instance, OkHttpClient okHttpClient, AppConfig appConfig) {
    return Preconditions.checkNotNull(
        instance.providesIpStackApi(okHttpClient, appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
