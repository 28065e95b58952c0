/*
 * Feeds Dagger a TravelRightsApi built by ApiModule.providesTravelRightsApi from a single
 * OkHttpClient. Unlike the other API factories here, no AppConfig is resolved, so the module
 * method receives only the client.
 */
package com.brideria.nesnplayer.injection.modules;

import com.brideria.nesnplayer.auth.api.TravelRightsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesTravelRightsApiFactory
    implements Factory<TravelRightsApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidesTravelRightsApiFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TravelRightsApi get() {
    // The client provider is asked again on every call and the module rebuilds the API each time;
    // a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesTravelRightsApi(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvidesTravelRightsApiFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvidesTravelRightsApiFactory(module, okHttpClientProvider);
  }

  /**
   * Direct form for callers that already hold the client.
   */
  public static TravelRightsApi proxyProvidesTravelRightsApi(ApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.providesTravelRightsApi(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
