/*
 * Provider that hands out a new BandwidthMeter on every get(). The single factory instance is
 * created lazily, when the nested holder class is first used.
 */
package com.bitmovin.player.core.datasource2;

public final class BandwidthMeterFactory implements javax.inject.Provider {
    public static final class InstanceHolder {
        private static final BandwidthMeterFactory INSTANCE = new BandwidthMeterFactory();

        public static BandwidthMeterFactory getInstance() {
            return INSTANCE;
        }
    }

    public static BandwidthMeterFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Nothing is cached, so each caller gets its own meter with its own estimate.
     */
    public static BandwidthMeter createMeter() {
        return new BandwidthMeter();
    }

    @Override
    public BandwidthMeter get() {
        return createMeter();
    }
}
