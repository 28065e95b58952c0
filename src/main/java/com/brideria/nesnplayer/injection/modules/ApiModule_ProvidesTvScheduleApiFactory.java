/*
 * Resolves an OkHttpClient and an AppConfig and passes them to ApiModule.providesTvScheduleApi so
 * Dagger can inject TvScheduleApi. The factory holds only the module and two providers; it caches
 * nothing and builds through the module on each get().
 */
package com.brideria.nesnplayer.injection.modules;

import com.brideria.nesnplayer.config.AppConfig;
import com.brideria.nesnplayer.services.api.nesn.TvScheduleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesTvScheduleApiFactory
    implements Factory<TvScheduleApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AppConfig> appConfigProvider;

  public ApiModule_ProvidesTvScheduleApiFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public TvScheduleApi get() {
    // Argument order follows the module signature, client then config; if the module returns null,
    // Preconditions throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesTvScheduleApi(okHttpClientProvider.get(), appConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvidesTvScheduleApiFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> appConfigProvider) {
    return new ApiModule_ProvidesTvScheduleApiFactory(module, okHttpClientProvider, appConfigProvider);
  }

  /**
   * Bypasses the providers entirely, which lets code holding the module and both values call the
   * same checked provides method.
   */
  public static TvScheduleApi proxyProvidesTvScheduleApi(ApiModule instance, OkHttpClient okHttpClient, AppConfig appConfig) {
    return Preconditions.checkNotNull(
        instance.providesTvScheduleApi(okHttpClient, appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
