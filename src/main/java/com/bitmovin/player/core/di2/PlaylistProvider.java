/*
 * Supplies MutableSchedule instances built by ScheduleFactory's createTertiaryScheduleBuilder. The
 * provider itself needs no dependencies, so one shared instance is kept in a nested holder class
 * and returned by getInstance() and create().
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.media.MutableSchedule;
import com.bitmovin.player.core.metadata.MetadataHolder;

public final class PlaylistProvider implements javax.inject.Provider {

    /**
     * The JVM initializes this holder only when getInstance() first touches it, so the single
     * instance is created lazily, once, under the class-initialization lock.
     */
    public static final class InstanceHolder {
        private static final PlaylistProvider instance = new PlaylistProvider();

        public static PlaylistProvider getInstance() {
            return instance;
        }
    }

    public static PlaylistProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static PlaylistProvider create() {
        return getInstance();
    }

    /**
     * A new schedule from ScheduleFactory on every call. QueueProvider passes it as the second
     * schedule.
     */
    public static MutableSchedule<MetadataHolder> providePlaylist() {
        MutableSchedule<MetadataHolder> schedule = ScheduleFactory.ScheduleFactoryCompanion.createTertiaryScheduleBuilder();
        // Throws NullPointerException if the factory returns null.
        dagger.internal.Preconditions.checkNotNullFromProvides(schedule);
        return schedule;
    }

    @Override
    public MutableSchedule<MetadataHolder> get() {
        return providePlaylist();
    }
}
