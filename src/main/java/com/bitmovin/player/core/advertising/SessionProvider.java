package com.bitmovin.player.core.advertising;

import com.bitmovin.player.core.ads4.AdTracker;
import com.bitmovin.player.core.player.PlayerWrapper;

/**
 * Builds a new LazyAdvertisingBundle on each get() from seven separately provided parts.
 */
public final class SessionProvider implements javax.inject.Provider {
    private final javax.inject.Provider<AdLoader> bufferProvider;
    private final javax.inject.Provider<AdScheduler> clockProvider;
    private final javax.inject.Provider<PlayerWrapper> engineProvider;
    private final javax.inject.Provider<AdPlayerView> eventProvider;
    private final javax.inject.Provider<AdManager> reporterProvider;
    private final javax.inject.Provider<AdTracker> storageProvider;
    private final javax.inject.Provider<AdPlayer> streamProvider;

    /**
     * Parameter order here is the contract for create() and newInstance(); the field names do not
     * describe the types they hold, so match by type, not by name.
     */
    public SessionProvider(javax.inject.Provider<PlayerWrapper> engineProvider, javax.inject.Provider<AdPlayerView> eventProvider, javax.inject.Provider<AdPlayer> streamProvider, javax.inject.Provider<AdLoader> bufferProvider, javax.inject.Provider<AdScheduler> clockProvider, javax.inject.Provider<AdTracker> storageProvider, javax.inject.Provider<AdManager> reporterProvider) {
        this.engineProvider = engineProvider;
        this.eventProvider = eventProvider;
        this.streamProvider = streamProvider;
        this.bufferProvider = bufferProvider;
        this.clockProvider = clockProvider;
        this.storageProvider = storageProvider;
        this.reporterProvider = reporterProvider;
    }

    public static SessionProvider create(javax.inject.Provider<PlayerWrapper> engineProvider, javax.inject.Provider<AdPlayerView> eventProvider, javax.inject.Provider<AdPlayer> streamProvider, javax.inject.Provider<AdLoader> bufferProvider, javax.inject.Provider<AdScheduler> clockProvider, javax.inject.Provider<AdTracker> storageProvider, javax.inject.Provider<AdManager> reporterProvider) {
        return new SessionProvider(engineProvider, eventProvider, streamProvider, bufferProvider, clockProvider, storageProvider, reporterProvider);
    }

    public static LazyAdvertisingBundle newInstance(PlayerWrapper playerWrapper, AdPlayerView adPlayerView, AdPlayer adPlayer, AdLoader adLoader, AdScheduler adScheduler, AdTracker adTracker, AdManager adManager) {
        return new LazyAdvertisingBundle(playerWrapper, adPlayerView, adPlayer, adLoader, adScheduler, adTracker, adManager);
    }

    @Override
    public LazyAdvertisingBundle get() {
        // All seven providers are resolved on every call, even if the bundle only uses some of
        // them later.
        return newInstance(this.engineProvider.get(), this.eventProvider.get(), this.streamProvider.get(), this.bufferProvider.get(), this.clockProvider.get(), this.storageProvider.get(), this.reporterProvider.get());
    }
}
