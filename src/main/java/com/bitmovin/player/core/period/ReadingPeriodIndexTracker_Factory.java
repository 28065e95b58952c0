/*
 * Supplies a media3 DefaultAnalyticsCollector through the Provider interface. create always
 * returns the one shared factory, while get and newInstance each return a new collector.
 */
package com.bitmovin.player.core.period;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/**
 * Builds the analytics collector that the player's ExoPlayer reports to. The library's own
 * collector (ReadingPeriodIndexTracker) reads what media3 keeps private, so media3's
 * DefaultAnalyticsCollector collects instead.
 */
public final class ReadingPeriodIndexTracker_Factory implements javax.inject.Provider {
    public static final class InstanceHolder {
        /**
         * Built once, lazily, the first time InstanceHolder is touched, by the JVM's rules for
         * class initialization.
         */
        private static final ReadingPeriodIndexTracker_Factory INSTANCE = new ReadingPeriodIndexTracker_Factory();

        public static ReadingPeriodIndexTracker_Factory getInstance() {
            return INSTANCE;
        }
    }

    public static ReadingPeriodIndexTracker_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static DefaultAnalyticsCollector newInstance() {
        // Clock.DEFAULT ties the collector's event timestamps to the system clock.
        return new DefaultAnalyticsCollector(Clock.DEFAULT);
    }

    @Override
    public DefaultAnalyticsCollector get() {
        return newInstance();
    }
}
