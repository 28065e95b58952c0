/*
 * Wraps ApiModule's providesConfigApi as a Dagger Factory for ConfigApi; unlike the other API
 * factories it takes only an OkHttpClient provider, with no AppConfig. Each get resolves the
 * client and calls the module method, rejecting a null result with a NullPointerException. The
 * proxy method does the same with a client already in hand.
 */
package com.brideria.nesnplayer.injection.modules;

import com.brideria.nesnplayer.config.api.ConfigApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesConfigApiFactory implements Factory<ConfigApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesConfigApiFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ConfigApi get() {
    return Preconditions.checkNotNull(
        module.providesConfigApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvidesConfigApiFactory create(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesConfigApiFactory(module, okHttpClientProvider);
  }

  public static ConfigApi proxyProvidesConfigApi(ApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.providesConfigApi(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
