/*
 * Adapts ApiModule's postWatchPurge method into a Dagger Factory for WatchPurgeApi, holding the
 * module and providers for the OkHttpClient and the AppConfig. Each get resolves both providers at
 * that moment and hands the values to the module method, so the client and config in use are
 * whatever the graph supplies at call time. A null result is turned into a NullPointerException
 * with the fixed message.
 */
package com.brideria.nesnplayer.injection.modules;

import com.brideria.nesnplayer.config.AppConfig;
import com.brideria.nesnplayer.ui.main.account.api.WatchPurgeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_PostWatchPurgeFactory implements Factory<WatchPurgeApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AppConfig> appConfigProvider;

  public ApiModule_PostWatchPurgeFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public WatchPurgeApi get() {
    return Preconditions.checkNotNull(
        module.postWatchPurge(okHttpClientProvider.get(), appConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_PostWatchPurgeFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> appConfigProvider) {
    return new ApiModule_PostWatchPurgeFactory(module, okHttpClientProvider, appConfigProvider);
  }

  /**
   * Takes a ready client and config, skipping provider lookups, with the same null check as get.
   */
  public static WatchPurgeApi proxyPostWatchPurge(
      ApiModule instance, OkHttpClient okHttpClient, AppConfig appConfig) {
    return Preconditions.checkNotNull(
        instance.postWatchPurge(okHttpClient, appConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
