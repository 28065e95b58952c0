package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.advertising.AdPlaybackReceiver;

/**
 * Returns the AdPlaybackReceiver exposed by AdProviders, the counterpart of ProviderHolderFactory.
 */
public final class ValueFactory implements javax.inject.Provider<AdPlaybackReceiver> {
    private final AdProviders holder;

    public ValueFactory(AdProviders adProviders) {
        this.holder = adProviders;
    }

    public static AdPlaybackReceiver provideValue(AdProviders adProviders) {
        // Passed through without an ai.h_2.e check.
        return adProviders.getAdPlaybackReceiver();
    }

    @Override // javax.inject.Provider
    public AdPlaybackReceiver get() {
        // The holder is queried on every call, so this factory keeps no cached value.
        return provideValue(this.holder);
    }

    public static ValueFactory create(AdProviders adProviders) {
        return new ValueFactory(adProviders);
    }
}
