package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.advertising.VolumeSynchronizer;

/**
 * Returns the VolumeSynchronizer exposed by AdProviders, the counterpart of ProviderHolderFactory.
 */
public final class ValueFactory implements javax.inject.Provider<VolumeSynchronizer> {
    private final AdProviders holder;

    public ValueFactory(AdProviders adProviders) {
        this.holder = adProviders;
    }

    public static VolumeSynchronizer provideValue(AdProviders adProviders) {
        // Passed through without a checkNotNullFromProvides check.
        return adProviders.getVolumeSynchronizer();
    }

    @Override // javax.inject.Provider
    public VolumeSynchronizer get() {
        // The holder is queried on every call, so this factory keeps no cached value.
        return provideValue(this.holder);
    }

    public static ValueFactory create(AdProviders adProviders) {
        return new ValueFactory(adProviders);
    }
}
