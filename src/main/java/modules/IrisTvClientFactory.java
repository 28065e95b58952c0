/*
 * A generic factory that creates a Retrofit client for the given service interface and chooses the
 * base URL on each get. A backend override for the "iristv/" path wins. Otherwise the remote
 * configuration's Iris TV base URL is used, provided the configuration and its Iris TV section
 * both exist.
 */
package modules;

import javax.inject.Provider;

import app.config2.AppConfig;
import config.RemoteConfigHolder;
import dagger.internal.Factory;
import retrofit2.Retrofit;

/**
 * A client of the recommendation service (IrisTvApi, IrisTvVideoUpdate,
 * IrisTvWatchRecommendationApi, IrisNextRecommendations) on the remote configuration's
 * irisTvConfig.baseURL, or the back end's "iristv/" service when the setting backend.url names one.
 */
public final class IrisTvClientFactory<T> implements Factory<T> {
    private final NetworkModule module;
    private final Provider<Retrofit.Builder> retrofitBuilderProvider;
    private final Class<T> service;

    public IrisTvClientFactory(NetworkModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Class<T> service) {
        this.module = module;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.service = service;
    }

    @Override
    public T get() {
        // A null result sends the lookup on to the remote configuration.
        String baseUrl = AppConfig.Companion.backendUrl("iristv/");
        // Each level is null-checked before the next getter is called on it. A missing
        // configuration or section therefore leaves baseUrl null instead of throwing.
        if (baseUrl == null && RemoteConfigHolder.INSTANCE.getRemoteApi() != null
                && RemoteConfigHolder.INSTANCE.getRemoteApi().getIrisTvConfig() != null) {
            baseUrl = RemoteConfigHolder.INSTANCE.getRemoteApi().getIrisTvConfig().getBaseURL();
        }
        // The builder is taken from the provider on each call, and the client is created for the
        // service class given at construction. When no URL was found, the empty string is passed
        // as the base URL.
        return retrofitBuilderProvider.get().baseUrl(baseUrl != null ? baseUrl : "").build().create(service);
    }
}
