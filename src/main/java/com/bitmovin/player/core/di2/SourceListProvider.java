/*
 * Supplies MutableSchedule instances built by ScheduleFactory's createSecondaryScheduleBuilder. It
 * has no dependencies, so a single shared provider lives in a nested holder class and is returned
 * by both getInstance() and create().
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.media.MutableSchedule;
import com.bitmovin.player.core.metadata.MetadataHolder;

public final class SourceListProvider implements javax.inject.Provider {

    /**
     * The JVM initializes this holder only on the first getInstance() call, so the single provider
     * is created lazily and only once.
     */
    public static final class InstanceHolder {
        private static final SourceListProvider instance = new SourceListProvider();

        public static SourceListProvider getInstance() {
            return instance;
        }
    }

    public static SourceListProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static SourceListProvider create() {
        // Returns the shared instance rather than a new one, so every caller gets the same
        // provider.
        return getInstance();
    }

    /**
     * A new schedule from ScheduleFactory on every call. QueueProvider passes it as the first
     * schedule.
     */
    public static MutableSchedule<MetadataHolder> provideSourceList() {
        MutableSchedule<MetadataHolder> schedule = ScheduleFactory.ScheduleFactoryCompanion.createSecondaryScheduleBuilder();
        dagger.internal.Preconditions.checkNotNullFromProvides(schedule);
        return schedule;
    }

    @Override
    public MutableSchedule<MetadataHolder> get() {
        return provideSourceList();
    }
}
