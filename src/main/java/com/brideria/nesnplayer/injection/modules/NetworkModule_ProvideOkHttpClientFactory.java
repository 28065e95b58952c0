/*
 * Supplies Dagger with an OkHttpClient built by NetworkModule.provideOkHttpClient from three
 * inputs: the application, an interceptor set and a TokenAuthenticatorProvider. Unlike the
 * provideHttpClient factory, this one passes no separate no-cache interceptor. Each get() resolves
 * every provider again and asks the module for a new client, caching nothing itself. A null result
 * fails at once with a NullPointerException that carries a fixed message.
 */
package com.brideria.nesnplayer.injection.modules;

import android.app.Application;

import com.brideria.nesnplayer.providers.TokenAuthenticatorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Set<Interceptor>> interceptorSetProvider;

  private final Provider<TokenAuthenticatorProvider> tokenAuthenticatorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<Set<Interceptor>> interceptorSetProvider,
      Provider<TokenAuthenticatorProvider> tokenAuthenticatorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.interceptorSetProvider = interceptorSetProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are resolved left to right in the module method's parameter order before the call.
    // The check turns a null client into an immediate failure.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(applicationProvider.get(), interceptorSetProvider.get(), tokenAuthenticatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Construction stores the providers only. Dependencies are pulled lazily in get().
   */
  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<Set<Interceptor>> interceptorSetProvider,
      Provider<TokenAuthenticatorProvider> tokenAuthenticatorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, applicationProvider, interceptorSetProvider, tokenAuthenticatorProvider);
  }

  /**
   * Static entry for callers that already hold the three values. It bypasses the providers but
   * keeps the same null check.
   */
  public static OkHttpClient proxyProvideOkHttpClient(NetworkModule instance, Application app,
      Set<Interceptor> interceptorSet, TokenAuthenticatorProvider tokenAuthenticatorProvider) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(app, interceptorSet, tokenAuthenticatorProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
