/*
 * Supplies Dagger with an OkHttpClient built by NetworkModule.provideHttpClient from four inputs:
 * the application, a set of interceptors, one separate no-cache interceptor and a
 * TokenAuthenticatorProvider. The constructor only stores the module and the providers. Each get()
 * call resolves all four providers again and calls the module again. The factory keeps no client
 * of its own. A null client from the module is turned into a NullPointerException with a fixed
 * message.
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

public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Set<Interceptor>> interceptorSetProvider;

  /**
   * Kept apart from interceptorSetProvider, so the module receives this interceptor as its own
   * argument and not as a member of the set.
   */
  private final Provider<Interceptor> noCacheProvider;

  private final Provider<TokenAuthenticatorProvider> tokenAuthenticatorProvider;

  public NetworkModule_ProvideHttpClientFactory(NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<Set<Interceptor>> interceptorSetProvider, Provider<Interceptor> noCacheProvider,
      Provider<TokenAuthenticatorProvider> tokenAuthenticatorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.interceptorSetProvider = interceptorSetProvider;
    this.noCacheProvider = noCacheProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are read in argument order: application, interceptor set, no-cache interceptor,
    // authenticator. The null check makes a missing client fail here, before it reaches any
    // injection site.
    return Preconditions.checkNotNull(
        module.provideHttpClient(
            applicationProvider.get(),
            interceptorSetProvider.get(),
            noCacheProvider.get(),
            tokenAuthenticatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the providers it is given. Nothing is resolved until get() runs.
   */
  public static NetworkModule_ProvideHttpClientFactory create(NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<Set<Interceptor>> interceptorSetProvider, Provider<Interceptor> noCacheProvider,
      Provider<TokenAuthenticatorProvider> tokenAuthenticatorProvider) {
    return new NetworkModule_ProvideHttpClientFactory(module, applicationProvider, interceptorSetProvider, noCacheProvider, tokenAuthenticatorProvider);
  }

  /**
   * Static route for callers that already hold resolved values. It skips the providers but applies
   * the same null check as get().
   */
  public static OkHttpClient proxyProvideHttpClient(NetworkModule instance, Application app,
      Set<Interceptor> interceptorSet, Interceptor noCacheNetworkInterceptor,
      TokenAuthenticatorProvider tokenAuthenticatorProvider) {
    return Preconditions.checkNotNull(instance.provideHttpClient(app, interceptorSet, noCacheNetworkInterceptor, tokenAuthenticatorProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
