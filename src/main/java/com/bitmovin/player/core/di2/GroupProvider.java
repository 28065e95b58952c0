package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.licensing.LicenseStatusManager;

/**
 * Returns the LicenseStatusManager held by NetworkProvider2 through getNetworkState.
 */
public final class GroupProvider implements javax.inject.Provider<LicenseStatusManager> {
    private final NetworkProvider2 holder;

    public GroupProvider(NetworkProvider2 networkProvider2) {
        this.holder = networkProvider2;
    }

    public static LicenseStatusManager provideGroup(NetworkProvider2 networkProvider2) {
        // The getter name does not describe the returned type, and no checkNotNullFromProvides check is applied.
        return networkProvider2.getNetworkState();
    }

    @Override // javax.inject.Provider
    public LicenseStatusManager get() {
        // The holder is queried on every call.
        return provideGroup(this.holder);
    }

    public static GroupProvider create(NetworkProvider2 networkProvider2) {
        return new GroupProvider(networkProvider2);
    }
}
