/*
 * Keeps a platform Scheduler job in line with whether OfflineDownloadRegistry is waiting for
 * requirements. reschedule runs at construction and on every requirements change. It cancels any
 * job when nothing is waiting. It cancels and returns false when the scheduler cannot cover every
 * requirement. Otherwise it schedules an ACTION_RESTART job, unless one with the same requirements
 * is already recorded. scheduledRequirements remembers what was last scheduled, with
 * Requirements(0) meaning no job.
 */
package com.bitmovin.player.core.offline5

import android.content.Context
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.media3.exoplayer.scheduler.RequirementsWatcher
import androidx.media3.exoplayer.scheduler.Scheduler
import com.bitmovin.player.core.offline2.OfflineDownloadRegistry

internal class PlatformRequirementsListener(
    private val context: Context,
    private val scheduler: Scheduler?,
    private var scheduledRequirements: Requirements,
) : RequirementsWatcher.Listener {

    init {
        reschedule()
    }

    private fun cancelScheduledJob() {
        // Requirements(0) marks the no-job state; the cancel runs only if something else was
        // recorded, so repeated calls do not cancel twice.
        val emptyRequirements = Requirements(0)
        if (scheduledRequirements != emptyRequirements) {
            scheduler?.cancel()
            scheduledRequirements = emptyRequirements
        }
    }

    fun reschedule(): Boolean {
        val requirementWatcherIsWaiting = OfflineDownloadRegistry.isWaitingForRequirements
        // Without a scheduler nothing is scheduled, and the result only reports whether nothing is
        // waiting.
        val scheduler = scheduler ?: return !requirementWatcherIsWaiting

        if (!requirementWatcherIsWaiting) {
            cancelScheduledJob()
            return true
        }

        // the scheduler has to support every requirement
        val requirements = OfflineDownloadRegistry.getRequirements()
        val supportedRequirements = scheduler.getSupportedRequirements(requirements)
        // A partial match counts as failure. For example, if the network plus charging flags are
        // required and the scheduler supports only network, the job is cancelled and false is
        // returned.
        if (supportedRequirements != requirements) {
            cancelScheduledJob()
            return false
        }
        // Skips scheduling again when the recorded requirements already equal these.
        if (scheduledRequirements == supportedRequirements) {
            // already scheduled
            return true
        }

        // Schedule a new job
        val className = context.packageName
        val accepted = scheduler.schedule(requirements, className, DownloadService.ACTION_RESTART)

        // The requirements are recorded only when the scheduler accepted them; a refusal resets
        // the state to empty so that a later call tries again.
        if (accepted) {
            scheduledRequirements = supportedRequirements
        } else {
            cancelScheduledJob()
        }
        return accepted
    }

    override fun onRequirementsStateChanged(requirementsWatcher: RequirementsWatcher, stateMask: Int) {
        reschedule()
    }
}
