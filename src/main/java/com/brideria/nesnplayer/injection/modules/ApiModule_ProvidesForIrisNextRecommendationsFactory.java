/*
 * Hands Dagger IrisNextRecommendations instances by calling
 * ApiModule.providesForIrisNextRecommendations with an OkHttpClient and an AppConfig taken from
 * two providers. Construction stays in the module, and this class only resolves the inputs,
 * forwards them and rejects a null result with a NullPointerException. The static proxy method
 * offers the same call for callers that already hold the arguments.
 */
package com.brideria.nesnplayer.injection.modules;

import com.brideria.nesnplayer.config.AppConfig;
import com.brideria.nesnplayer.services.api.nesn.IrisNextRecommendations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesForIrisNextRecommendationsFactory
    implements Factory<IrisNextRecommendations> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AppConfig> appConfigProvider;

  public ApiModule_ProvidesForIrisNextRecommendationsFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IrisNextRecommendations get() {
    // Nothing is cached here: every get() resolves both providers, client first, and calls the
    // module again, so any reuse depends on the providers and on scoping around this factory.
    return Preconditions.checkNotNull(
        module.providesForIrisNextRecommendations(okHttpClientProvider.get(), appConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvidesForIrisNextRecommendationsFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> appConfigProvider) {
    return new ApiModule_ProvidesForIrisNextRecommendationsFactory(module, okHttpClientProvider, appConfigProvider);
  }

  public static IrisNextRecommendations proxyProvidesForIrisNextRecommendations(ApiModule instance, OkHttpClient okHttpClient, AppConfig appConfig) {
    return Preconditions.checkNotNull(
        instance.providesForIrisNextRecommendations(okHttpClient, appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
