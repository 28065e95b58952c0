/*
 * Supplies MutableSchedule instances built by ScheduleFactory's createPrimaryScheduleBuilder.
 * Having no dependencies, the provider is kept as one shared instance in a nested holder class,
 * reached through getInstance() and create().
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.media.MutableSchedule;
import com.bitmovin.player.core.metadata.MetadataHolder;

public final class TimelineProvider implements javax.inject.Provider {

    /**
     * The holder class is initialized by the JVM on first access, so the single instance is
     * created lazily and only once.
     */
    public static final class InstanceHolder {
        private static final TimelineProvider instance = new TimelineProvider();

        public static TimelineProvider getInstance() {
            return instance;
        }
    }

    public static TimelineProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static TimelineProvider create() {
        return getInstance();
    }

    /**
     * A new schedule from ScheduleFactory on every call. QueueProvider passes it as the third
     * schedule.
     */
    public static MutableSchedule<MetadataHolder> provideTimeline() {
        MutableSchedule<MetadataHolder> schedule = ScheduleFactory.ScheduleFactoryCompanion.createPrimaryScheduleBuilder();
        // Throws NullPointerException if the factory returns null.
        dagger.internal.Preconditions.checkNotNullFromProvides(schedule);
        return schedule;
    }

    @Override
    public MutableSchedule<MetadataHolder> get() {
        return provideTimeline();
    }
}
