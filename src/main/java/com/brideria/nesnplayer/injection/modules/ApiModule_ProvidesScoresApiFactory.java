/*
 * Connects ApiModule.providesScoresApi to Dagger's Factory contract: get() resolves an
 * OkHttpClient and an AppConfig, passes them to the module and returns the ScoresApi it builds.
 * The static proxy skips the providers and takes the two values as arguments.
 */
package com.brideria.nesnplayer.injection.modules;

import com.brideria.nesnplayer.config.AppConfig;
import com.brideria.nesnplayer.services.api.nesn.ScoresApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesScoresApiFactory implements Factory<ScoresApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Read on each get(), after the client provider, and never during construction.
   */
  private final Provider<AppConfig> appConfigProvider;

  public ApiModule_ProvidesScoresApiFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public ScoresApi get() {
    // The null check turns a null module result into an immediate NullPointerException rather than
    // a failure later at the point of use.
    return Preconditions.checkNotNull(
        module.providesScoresApi(okHttpClientProvider.get(), appConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvidesScoresApiFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> appConfigProvider) {
    return new ApiModule_ProvidesScoresApiFactory(module, okHttpClientProvider, appConfigProvider);
  }

  public static ScoresApi proxyProvidesScoresApi(ApiModule instance, OkHttpClient okHttpClient, AppConfig appConfig) {
    return Preconditions.checkNotNull(
        instance.providesScoresApi(okHttpClient, appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
