/*
 * Turns ApiModule's providesBrightcoveCMSSearchApi method into a Dagger Factory for VideoApi. It
 * holds the module and providers for the OkHttpClient and AppConfig. Every get resolves both
 * providers and passes the pair to the module method, so the resulting VideoApi is built from the
 * client and config current at that call. A null result becomes a NullPointerException with the
 * fixed message.
 */
package com.brideria.nesnplayer.injection.modules;

import com.brideria.nesnplayer.config.AppConfig;
import com.brideria.nesnplayer.services.api.nesn.VideoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesBrightcoveCMSSearchApiFactory implements Factory<VideoApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AppConfig> appConfigProvider;

  public ApiModule_ProvidesBrightcoveCMSSearchApiFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public VideoApi get() {
    return Preconditions.checkNotNull(
        module.providesBrightcoveCMSSearchApi(okHttpClientProvider.get(), appConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static route to a new factory; it does the same as the constructor.
   */
  public static ApiModule_ProvidesBrightcoveCMSSearchApiFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> appConfigProvider) {
    return new ApiModule_ProvidesBrightcoveCMSSearchApiFactory(
        module, okHttpClientProvider, appConfigProvider);
  }

  /**
   * Bypasses the providers when the client and config are already available, keeping the same null
   * check.
   */
  public static VideoApi proxyProvidesBrightcoveCMSSearchApi(
      ApiModule instance, OkHttpClient okHttpClient, AppConfig appConfig) {
    return Preconditions.checkNotNull(
        instance.providesBrightcoveCMSSearchApi(okHttpClient, appConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
