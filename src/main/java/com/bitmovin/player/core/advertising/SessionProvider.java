/*
 * Injection provider that gathers seven ad-playback collaborators into a new LazyAdvertisingBundle
 * on each get(), from the player wrapper and ad view to the loader, scheduler, tracker and
 * manager. The constructor stores providers only. get() resolves all seven at call time and hands
 * them to the static newInstance(), which passes them to the bundle constructor in its own
 * parameter order. create() wraps the constructor for wiring code.
 */
package com.bitmovin.player.core.advertising;

import com.bitmovin.player.core.ads4.AdTracker;
import com.bitmovin.player.core.player.PlayerWrapper;

public final class SessionProvider implements javax.inject.Provider {
    private final javax.inject.Provider<AdLoader> adLoaderProvider;
    private final javax.inject.Provider<AdScheduler> adSchedulerProvider;
    private final javax.inject.Provider<PlayerWrapper> playerWrapperProvider;
    private final javax.inject.Provider<AdPlayerView> adPlayerViewProvider;
    private final javax.inject.Provider<AdManager> adManagerProvider;
    /**
     * AdTracker here is the type imported from the ads4 package.
     */
    private final javax.inject.Provider<AdTracker> adTrackerProvider;
    private final javax.inject.Provider<AdPlayer> adPlayerProvider;

    /**
     * Parameter order here is the contract for create() and newInstance(); each field is named
     * after the type it holds.
     */
    public SessionProvider(javax.inject.Provider<PlayerWrapper> playerWrapperProvider, javax.inject.Provider<AdPlayerView> adPlayerViewProvider, javax.inject.Provider<AdPlayer> adPlayerProvider, javax.inject.Provider<AdLoader> adLoaderProvider, javax.inject.Provider<AdScheduler> adSchedulerProvider, javax.inject.Provider<AdTracker> adTrackerProvider, javax.inject.Provider<AdManager> adManagerProvider) {
        this.playerWrapperProvider = playerWrapperProvider;
        this.adPlayerViewProvider = adPlayerViewProvider;
        this.adPlayerProvider = adPlayerProvider;
        this.adLoaderProvider = adLoaderProvider;
        this.adSchedulerProvider = adSchedulerProvider;
        this.adTrackerProvider = adTrackerProvider;
        this.adManagerProvider = adManagerProvider;
    }

    public static SessionProvider create(javax.inject.Provider<PlayerWrapper> playerWrapperProvider, javax.inject.Provider<AdPlayerView> adPlayerViewProvider, javax.inject.Provider<AdPlayer> adPlayerProvider, javax.inject.Provider<AdLoader> adLoaderProvider, javax.inject.Provider<AdScheduler> adSchedulerProvider, javax.inject.Provider<AdTracker> adTrackerProvider, javax.inject.Provider<AdManager> adManagerProvider) {
        return new SessionProvider(playerWrapperProvider, adPlayerViewProvider, adPlayerProvider, adLoaderProvider, adSchedulerProvider, adTrackerProvider, adManagerProvider);
    }

    /**
     * Takes already-resolved instances, so a bundle can be built without any providers; get()
     * delegates here.
     */
    public static LazyAdvertisingBundle newInstance(PlayerWrapper playerWrapper, AdPlayerView adPlayerView, AdPlayer adPlayer, AdLoader adLoader, AdScheduler adScheduler, AdTracker adTracker, AdManager adManager) {
        return new LazyAdvertisingBundle(playerWrapper, adPlayerView, adPlayer, adLoader, adScheduler, adTracker, adManager);
    }

    @Override
    public LazyAdvertisingBundle get() {
        // All seven providers are resolved eagerly, in parameter order, before the bundle is
        // constructed. An exception from any of them means no bundle is returned.
        return newInstance(this.playerWrapperProvider.get(), this.adPlayerViewProvider.get(), this.adPlayerProvider.get(), this.adLoaderProvider.get(), this.adSchedulerProvider.get(), this.adTrackerProvider.get(), this.adManagerProvider.get());
    }
}
