/*
 * Gives Dagger VODApi objects made by ApiModule.providesVODApi from an OkHttpClient and an
 * AppConfig. Inputs are looked up through providers only when get() runs, and every path through
 * the class ends in a non-null check on the module's result.
 */
package com.brideria.nesnplayer.injection.modules;

import com.brideria.nesnplayer.config.AppConfig;
import com.brideria.nesnplayer.services.api.nesn.VODApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesVODApiFactory implements Factory<VODApi> {
  private final ApiModule module;

  /**
   * Source of the HTTP client; this factory neither closes nor configures the client and only
   * forwards it.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AppConfig> appConfigProvider;

  public ApiModule_ProvidesVODApiFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public VODApi get() {
    // Each get() makes a fresh module call, so a single shared VODApi could only come from scoping
    // outside this class.
    return Preconditions.checkNotNull(
        module.providesVODApi(okHttpClientProvider.get(), appConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvidesVODApiFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> appConfigProvider) {
    return new ApiModule_ProvidesVODApiFactory(module, okHttpClientProvider, appConfigProvider);
  }

  public static VODApi proxyProvidesVODApi(ApiModule instance, OkHttpClient okHttpClient, AppConfig appConfig) {
    return Preconditions.checkNotNull(
        instance.providesVODApi(okHttpClient, appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
