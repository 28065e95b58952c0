/*
 * Delivers RemoteApi instances to Dagger by asking ApiModule.providesRemoteApi to build one from
 * an OkHttpClient and an AppConfig. The inputs come from providers on each get() call, or directly
 * as arguments in the static proxy, and either way a null result is rejected.
 */
package com.brideria.nesnplayer.injection.modules;

import com.brideria.nesnplayer.config.AppConfig;
import com.brideria.nesnplayer.services.api.remote.RemoteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesRemoteApiFactory implements Factory<RemoteApi> {
  private final ApiModule module;

  /**
   * Resolved lazily: the client is only requested when get() runs, not when the factory is built.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AppConfig> appConfigProvider;

  public ApiModule_ProvidesRemoteApiFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public RemoteApi get() {
    // Throws NullPointerException with the fixed message if the module returns null, so injection
    // sites never receive null.
    return Preconditions.checkNotNull(
        module.providesRemoteApi(okHttpClientProvider.get(), appConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvidesRemoteApiFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> appConfigProvider) {
    return new ApiModule_ProvidesRemoteApiFactory(module, okHttpClientProvider, appConfigProvider);
  }

  public static RemoteApi proxyProvidesRemoteApi(ApiModule instance, OkHttpClient okHttpClient, AppConfig appConfig) {
    return Preconditions.checkNotNull(
        instance.providesRemoteApi(okHttpClient, appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
