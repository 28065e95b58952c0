/*
 * Creates three independent EventScheduler builders and merges them into one CompositeSchedule of
 * MetadataHolder events.
 */
package com.bitmovin.player.core.di2

import com.bitmovin.player.core.media.CompositeSchedule
import com.bitmovin.player.core.media.EventScheduler
import com.bitmovin.player.core.media.MutableSchedule
import com.bitmovin.player.core.media.TimedEventScheduler
import com.bitmovin.player.core.metadata.MetadataHolder

internal abstract class ScheduleFactory {
    companion object ScheduleFactoryCompanion {
        /**
         * Each builder call returns a new EventScheduler, so the schedules share no entries; the
         * three builder functions have identical bodies.
         */
        fun createSecondaryScheduleBuilder(): MutableSchedule<MetadataHolder> {
            return EventScheduler()
        }

        fun createTertiaryScheduleBuilder(): MutableSchedule<MetadataHolder> {
            return EventScheduler()
        }

        fun createPrimaryScheduleBuilder(): MutableSchedule<MetadataHolder> {
            return EventScheduler()
        }

        fun combineSchedules(
            scteSchedule: MutableSchedule<MetadataHolder>,
            dateRangeSchedule: MutableSchedule<MetadataHolder>,
            eventStreamSchedule: MutableSchedule<MetadataHolder>,
        ): TimedEventScheduler<MetadataHolder> {
            // The list order is scteSchedule, dateRangeSchedule, eventStreamSchedule. Callers must
            // pass each builder in the matching position, because the types cannot tell them
            // apart.
            return CompositeSchedule(listOf(scteSchedule, dateRangeSchedule, eventStreamSchedule))
        }
    }
}
