package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.cast.CastListenerRegistration;

/**
 * Exposes the CastListenerRegistration held by ServiceAccessors.
 */
public final class StorageProvider implements javax.inject.Provider {
    private final ServiceAccessors serviceAccessors;

    public StorageProvider(ServiceAccessors serviceAccessors) {
        this.serviceAccessors = serviceAccessors;
    }

    /**
     * Returns whatever getCastListenerRegistration() returns. Whether the same object comes back each time is
     * up to ServiceAccessors, not this class.
     */
    public static CastListenerRegistration provideStorage(ServiceAccessors serviceAccessors) {
        return serviceAccessors.getCastListenerRegistration();
    }

    @Override
    public CastListenerRegistration get() {
        return provideStorage(this.serviceAccessors);
    }

    public static StorageProvider create(ServiceAccessors serviceAccessors) {
        return new StorageProvider(serviceAccessors);
    }
}
