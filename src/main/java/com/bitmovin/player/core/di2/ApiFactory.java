package com.bitmovin.player.core.di2;

/**
 * Stateless provider of h4.g_2, shared through InstanceHolder.
 */
public final class ApiFactory implements javax.inject.Provider<h4.g_2> {

    public static final class InstanceHolder {
        private static final ApiFactory INSTANCE = new ApiFactory();

        public static ApiFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ApiFactory create() {
        return InstanceHolder.getInstance();
    }

    public static h4.g_2 provideApi() {
        // The value comes from HttpClientFactory and is checked with ai.h_2.e before it is
        // returned.
        h4.g_2 api = HttpClientFactory.INSTANCE.provideApi();
        dagger.internal.Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override // javax.inject.Provider
    public h4.g_2 get() {
        return provideApi();
    }
}
