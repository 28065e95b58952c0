/*
 * Combines three MutableSchedule instances into one TimedEventScheduler through ScheduleFactory's
 * combineSchedules. Each get() asks the three schedule providers for a schedule, in the order
 * sourceList, playlist, timeline, and passes them to provideQueue in that same order.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.media.MutableSchedule;
import com.bitmovin.player.core.media.TimedEventScheduler;
import com.bitmovin.player.core.metadata.MetadataHolder;

public final class QueueProvider implements javax.inject.Provider {
    /**
     * The three fields share one type, so the constructor and create() bind them purely by
     * argument position; swapping two arguments still compiles but changes which schedule fills
     * each slot of combineSchedules.
     */
    private final javax.inject.Provider<MutableSchedule<MetadataHolder>> sourceListSchedule;
    private final javax.inject.Provider<MutableSchedule<MetadataHolder>> playlistSchedule;
    private final javax.inject.Provider<MutableSchedule<MetadataHolder>> timelineSchedule;

    public QueueProvider(javax.inject.Provider<MutableSchedule<MetadataHolder>> sourceListSchedule, javax.inject.Provider<MutableSchedule<MetadataHolder>> playlistSchedule, javax.inject.Provider<MutableSchedule<MetadataHolder>> timelineSchedule) {
        this.sourceListSchedule = sourceListSchedule;
        this.playlistSchedule = playlistSchedule;
        this.timelineSchedule = timelineSchedule;
    }

    @Override
    public TimedEventScheduler<MetadataHolder> get() {
        // Example: when the fields are backed by SourceListProvider, PlaylistProvider and
        // TimelineProvider, combineSchedules receives the secondary, tertiary and primary
        // builders, in that order.
        return provideQueue(this.sourceListSchedule.get(), this.playlistSchedule.get(), this.timelineSchedule.get());
    }

    public static QueueProvider create(javax.inject.Provider<MutableSchedule<MetadataHolder>> sourceListSchedule, javax.inject.Provider<MutableSchedule<MetadataHolder>> playlistSchedule, javax.inject.Provider<MutableSchedule<MetadataHolder>> timelineSchedule) {
        return new QueueProvider(sourceListSchedule, playlistSchedule, timelineSchedule);
    }

    /**
     * Passes the schedules to combineSchedules in the order given. Which role each one plays
     * is decided by ScheduleFactory.
     */
    public static TimedEventScheduler<MetadataHolder> provideQueue(MutableSchedule<MetadataHolder> firstSchedule, MutableSchedule<MetadataHolder> secondSchedule, MutableSchedule<MetadataHolder> thirdSchedule) {
        TimedEventScheduler<MetadataHolder> scheduler = ScheduleFactory.ScheduleFactoryCompanion.combineSchedules(firstSchedule, secondSchedule, thirdSchedule);
        dagger.internal.Preconditions.checkNotNullFromProvides(scheduler);
        return scheduler;
    }
}
