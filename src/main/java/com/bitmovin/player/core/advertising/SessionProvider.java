package com.bitmovin.player.core.advertising;

import com.bitmovin.player.core.ads4.AdTracker;
import com.bitmovin.player.core.player.PlayerWrapper;

/**
 * Builds a new LazyAdvertisingBundle on each get() from seven separately provided parts.
 */
public final class SessionProvider implements to.c_2 {
    private final pq.a_2<AdLoader> bufferProvider;
    private final pq.a_2<AdScheduler> clockProvider;
    private final pq.a_2<PlayerWrapper> engineProvider;
    private final pq.a_2<AdPlayerView> eventProvider;
    private final pq.a_2<AdManager> reporterProvider;
    private final pq.a_2<AdTracker> storageProvider;
    private final pq.a_2<AdPlayer> streamProvider;

    /**
     * Parameter order here is the contract for create() and newInstance(); the field names do not
     * describe the types they hold, so match by type, not by name.
     */
    public SessionProvider(pq.a_2<PlayerWrapper> engineProvider, pq.a_2<AdPlayerView> eventProvider, pq.a_2<AdPlayer> streamProvider, pq.a_2<AdLoader> bufferProvider, pq.a_2<AdScheduler> clockProvider, pq.a_2<AdTracker> storageProvider, pq.a_2<AdManager> reporterProvider) {
        this.engineProvider = engineProvider;
        this.eventProvider = eventProvider;
        this.streamProvider = streamProvider;
        this.bufferProvider = bufferProvider;
        this.clockProvider = clockProvider;
        this.storageProvider = storageProvider;
        this.reporterProvider = reporterProvider;
    }

    public static SessionProvider create(pq.a_2<PlayerWrapper> engineProvider, pq.a_2<AdPlayerView> eventProvider, pq.a_2<AdPlayer> streamProvider, pq.a_2<AdLoader> bufferProvider, pq.a_2<AdScheduler> clockProvider, pq.a_2<AdTracker> storageProvider, pq.a_2<AdManager> reporterProvider) {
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
