/*
 * Builds IrisTvVideoUpdate through ApiModule.providesForIrisTvVideoCompleteUpdate for Dagger,
 * feeding it an OkHttpClient and an AppConfig drawn from providers held since construction. Both
 * get() and the static proxy end in the same null check, which throws NullPointerException with a
 * fixed message instead of handing null to an injection site.
 */
package com.brideria.nesnplayer.injection.modules;

import com.brideria.nesnplayer.config.AppConfig;
import com.brideria.nesnplayer.services.api.nesn.IrisTvVideoUpdate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesForIrisTvVideoCompleteUpdateFactory
    implements Factory<IrisTvVideoUpdate> {
  /**
   * Owner of the provides method; the factory never builds the update service itself.
   */
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AppConfig> appConfigProvider;

  public ApiModule_ProvidesForIrisTvVideoCompleteUpdateFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IrisTvVideoUpdate get() {
    // Each call pulls fresh values from both providers and invokes the module again, since nothing
    // is stored between calls.
    return Preconditions.checkNotNull(
        module.providesForIrisTvVideoCompleteUpdate(okHttpClientProvider.get(), appConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvidesForIrisTvVideoCompleteUpdateFactory create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppConfig> appConfigProvider) {
    return new ApiModule_ProvidesForIrisTvVideoCompleteUpdateFactory(module, okHttpClientProvider, appConfigProvider);
  }

  public static IrisTvVideoUpdate proxyProvidesForIrisTvVideoCompleteUpdate(ApiModule instance, OkHttpClient okHttpClient, AppConfig appConfig) {
    return Preconditions.checkNotNull(
        instance.providesForIrisTvVideoCompleteUpdate(okHttpClient, appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
