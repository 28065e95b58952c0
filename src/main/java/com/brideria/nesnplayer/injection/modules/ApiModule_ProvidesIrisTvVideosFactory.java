/*
 * Supplies IrisTvApi to Dagger via ApiModule.providesIrisTvVideos, passing an OkHttpClient and an
 * AppConfig fetched from providers stored at construction. get() and the static proxy share the
 * rule that the module may not return null.
 */
package com.brideria.nesnplayer.injection.modules;

import com.brideria.nesnplayer.config.AppConfig;
import com.brideria.nesnplayer.services.api.nesn.IrisTvApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesIrisTvVideosFactory implements Factory<IrisTvApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AppConfig> appConfigProvider;

  public ApiModule_ProvidesIrisTvVideosFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IrisTvApi get() {
    // Nothing is memoized, so every request builds through the module anew unless a scoping
    // wrapper sits in front of this factory.
    return Preconditions.checkNotNull(
        module.providesIrisTvVideos(okHttpClientProvider.get(), appConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; no provider is resolved yet, so dependencies are first read
   * when get() runs.
   */
  public static ApiModule_ProvidesIrisTvVideosFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> appConfigProvider) {
    return new ApiModule_ProvidesIrisTvVideosFactory(module, okHttpClientProvider, appConfigProvider);
  }

  public static IrisTvApi proxyProvidesIrisTvVideos(ApiModule instance, OkHttpClient okHttpClient, AppConfig appConfig) {
    return Preconditions.checkNotNull(
        instance.providesIrisTvVideos(okHttpClient, appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
