package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.advertising.AdvertisingService;

/**
 * Returns the AdvertisingService exposed by AdProviders through getAdvertisingService.
 */
public final class ProviderHolderFactory implements javax.inject.Provider<AdvertisingService> {
    private final AdProviders holder;

    public ProviderHolderFactory(AdProviders adProviders) {
        this.holder = adProviders;
    }

    public static AdvertisingService provideValue(AdProviders adProviders) {
        // No checkNotNullFromProvides check is done here; the getter's result is returned directly.
        return adProviders.getAdvertisingService();
    }

    @Override // javax.inject.Provider
    public AdvertisingService get() {
        // The holder is queried on every call, so this factory caches nothing.
        return provideValue(this.holder);
    }

    public static ProviderHolderFactory create(AdProviders adProviders) {
        return new ProviderHolderFactory(adProviders);
    }
}
