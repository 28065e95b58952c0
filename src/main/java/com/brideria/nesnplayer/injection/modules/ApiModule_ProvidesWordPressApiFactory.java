/*
 * Builds WordPressApi for Dagger by calling ApiModule.providesWordPressApi with an OkHttpClient
 * and an AppConfig resolved from providers. The factory holds these three references for its
 * lifetime, performs no construction itself and turns a null from the module into a
 * NullPointerException.
 */
package com.brideria.nesnplayer.injection.modules;

import com.brideria.nesnplayer.config.AppConfig;
import com.brideria.nesnplayer.services.api.wordpress.WordPressApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesWordPressApiFactory
    implements Factory<WordPressApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Fetched only inside get(), so changing what this provider yields affects later calls, not
   * earlier ones.
   */
  private final Provider<AppConfig> appConfigProvider;

  public ApiModule_ProvidesWordPressApiFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public WordPressApi get() {
    return Preconditions.checkNotNull(
        module.providesWordPressApi(okHttpClientProvider.get(), appConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvidesWordPressApiFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> appConfigProvider) {
    return new ApiModule_ProvidesWordPressApiFactory(module, okHttpClientProvider, appConfigProvider);
  }

  /**
   * Variant without providers: the caller supplies the module and both values, and the same null
   * rule applies.
   */
  public static WordPressApi proxyProvidesWordPressApi(ApiModule instance, OkHttpClient okHttpClient, AppConfig appConfig) {
    return Preconditions.checkNotNull(
        instance.providesWordPressApi(okHttpClient, appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
