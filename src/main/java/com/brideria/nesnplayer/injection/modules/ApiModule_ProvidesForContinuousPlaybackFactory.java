/*
 * Adapts ApiModule's providesForContinuousPlayback method into a Dagger Factory for
 * IrisTvWatchRecommendationApi. It keeps the module with providers for the OkHttpClient and
 * AppConfig, and each get resolves both and passes them on, so this class caches nothing. A null
 * from the module method surfaces as a NullPointerException with the fixed message rather than as
 * a null dependency.
 */
package com.brideria.nesnplayer.injection.modules;

import com.brideria.nesnplayer.config.AppConfig;
import com.brideria.nesnplayer.services.api.nesn.IrisTvWatchRecommendationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesForContinuousPlaybackFactory
    implements Factory<IrisTvWatchRecommendationApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AppConfig> appConfigProvider;

  public ApiModule_ProvidesForContinuousPlaybackFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IrisTvWatchRecommendationApi get() {
    // Both providers are read before the module call, so a failure in either lookup propagates
    // before the module method runs.
    return Preconditions.checkNotNull(
        module.providesForContinuousPlayback(okHttpClientProvider.get(), appConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvidesForContinuousPlaybackFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> appConfigProvider) {
    return new ApiModule_ProvidesForContinuousPlaybackFactory(
        module, okHttpClientProvider, appConfigProvider);
  }

  /**
   * Same call and null check as get, but with arguments supplied directly instead of through
   * providers.
   */
  public static IrisTvWatchRecommendationApi proxyProvidesForContinuousPlayback(
      ApiModule instance, OkHttpClient okHttpClient, AppConfig appConfig) {
    return Preconditions.checkNotNull(
        instance.providesForContinuousPlayback(okHttpClient, appConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
