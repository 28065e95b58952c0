/*
 * Adapts a ConnectionProvider2 to javax.inject.Provider so the ImaAdsDependencies it holds can be
 * injected. get delegates to the static provideMetrics.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.ads2.ImaAdsDependencies;

/**
 * Returns the ImaAdsDependencies held by ConnectionProvider2 through getImaAdsDependencies.
 */
public final class MetricsProvider2 implements javax.inject.Provider<ImaAdsDependencies> {
    /**
     * Set once in the constructor. Every get reads getImaAdsDependencies from this same instance,
     * with no caching in between.
     */
    private final ConnectionProvider2 holder;

    public MetricsProvider2(ConnectionProvider2 connectionProvider2) {
        this.holder = connectionProvider2;
    }

    public static ImaAdsDependencies provideMetrics(ConnectionProvider2 connectionProvider2) {
        return connectionProvider2.getImaAdsDependencies();
    }

    @Override // javax.inject.Provider
    public ImaAdsDependencies get() {
        // No checkNotNullFromProvides check is applied to this value.
        return provideMetrics(this.holder);
    }

    public static MetricsProvider2 create(ConnectionProvider2 connectionProvider2) {
        return new MetricsProvider2(connectionProvider2);
    }
}
