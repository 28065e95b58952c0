/*
 * Builds the Android notifications shown for offline downloads: a running progress notification
 * that sums up many download states, plus fixed failed and completed notifications.
 * createNotification scans the states once to collect a percentage sum, a task count and several
 * flags, then turns these into one progress value and a title chosen by getTitleResId. All three
 * public methods finish through createBuilder, which sets the small icon, the optional title, the
 * content intent and the message in the same way.
 */
package com.bitmovin.player.core.offline

import android.app.Notification
import android.app.PendingIntent
import android.content.Context

import androidx.core.app.NotificationCompat

import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.offline.service.BitmovinDownloadState
import com.brideria.nesnplayer.R

internal object DownloadNotificationFactory {

    /**
     * Sentinel title id; createBuilder leaves the title unset when it sees this value.
     */
    private const val NO_TITLE = 0

    @JvmStatic
    fun createNotification(
        context: Context,
        smallIcon: Int,
        channelId: String,
        contentIntent: PendingIntent?,
        message: String?,
        downloadStates: Array<BitmovinDownloadState>,
        bias: Int,
    ): Notification {
        var totalPercentage = 0f
        var haveRemoveTask = false
        var haveForegroundDownloadTask = false
        var downloadTaskCount = 0
        var hasDownloadedBytes = false
        var sumIsIndeterminate = true
        for (state in downloadStates) {
            // Finished and failed entries are skipped fully, so they add nothing to the percentage
            // sum or the task count.
            if (state.state == OfflineOptionEntryState.Downloaded || state.state == OfflineOptionEntryState.Failed) {
                continue
            }

            // A deleting entry only switches the title to removing when nothing is downloading; it
            // never shows up in the progress value.
            if (state.state == OfflineOptionEntryState.Deleting) {
                haveRemoveTask = true
                continue
            }

            // -1 marks an unknown percentage; such a task still raises downloadTaskCount below, so
            // it pulls the average down as if it were at 0.
            if (state.downloadedPercentage != -1f) {
                totalPercentage += state.downloadedPercentage
                sumIsIndeterminate = false
            }

            hasDownloadedBytes = hasDownloadedBytes || state.downloadedBytes > 0

            downloadTaskCount++
            haveForegroundDownloadTask = true
        }

        // all() is also true for an empty array, so no states at all gives the paused title and no
        // progress bar; any Downloaded or Failed entry makes this false.
        val allDownloadTasksSuspended = downloadStates.all { it.state == OfflineOptionEntryState.Suspended }
        val downloadPercentage: Int
        val isIndeterminate: Boolean
        val haveDownloadTasks = !allDownloadTasksSuspended
        if (haveDownloadTasks) {
            if (haveForegroundDownloadTask) {
                // bias acts like that many extra tasks already at 100%: with tasks at 40 and 60,
                // bias 0 gives 100/2 = 50 and bias 1 gives 200/3 = 66. The divisor is at least 1
                // here because a foreground task was counted.
                downloadPercentage = (
                    (totalPercentage + 100f * bias) /
                        (downloadTaskCount + bias)
                    ).toInt()
                // The bar is indeterminate only when no counted task reported a percentage but at
                // least one has downloaded bytes.
                isIndeterminate = sumIsIndeterminate && hasDownloadedBytes
            } else {
                // Reached when there are entries that are not all suspended but none is an active
                // download, for example only deleting or finished ones.
                downloadPercentage = 0
                isIndeterminate = true
            }
        } else {
            downloadPercentage = 0
            isIndeterminate = false
        }

        // The foreground-download flag is passed as getTitleResId's haveDownloadTasks argument.
        val titleId = getTitleResId(allDownloadTasksSuspended, haveForegroundDownloadTask, haveRemoveTask)
        val builder = createBuilder(context, smallIcon, channelId, contentIntent, message, titleId)

        // When every entry is suspended, no progress bar is set at all.
        if (haveDownloadTasks) {
            builder.setProgress(100, downloadPercentage, isIndeterminate)
        }

        // Ongoing so the user cannot swipe the notification away while it is shown; the timestamp
        // is hidden.
        builder.setOngoing(true)
        builder.setShowWhen(false)

        return builder.build()
    }

    @JvmStatic
    fun createFailedNotification(
        context: Context,
        smallIcon: Int,
        channelId: String,
        contentIntent: PendingIntent?,
        message: String?,
    ): Notification {
        // Uses the failed title with no progress bar and without setOngoing, unlike
        // createNotification.
        val notificationBuilder = createBuilder(
            context,
            smallIcon,
            channelId,
            contentIntent,
            message,
            R.string.exo_download_failed
        )

        return notificationBuilder.build()
    }

    @JvmStatic
    fun createCompletedNotification(
        context: Context,
        smallIcon: Int,
        channelId: String,
        contentIntent: PendingIntent?,
        message: String?,
    ): Notification = createBuilder(
        context,
        smallIcon,
        channelId,
        contentIntent,
        message,
        R.string.exo_download_completed
    ).build()

    private fun getTitleResId(
        allDownloadTasksSuspended: Boolean,
        haveDownloadTasks: Boolean,
        haveRemoveTasks: Boolean,
    ): Int = when {
        // Order sets priority: paused wins over downloading, which wins over removing; with none
        // of them there is no title.
        allDownloadTasksSuspended -> R.string.exo_download_paused
        haveDownloadTasks -> R.string.exo_download_downloading
        haveRemoveTasks -> R.string.exo_download_removing
        else -> NO_TITLE
    }

    private fun createBuilder(
        context: Context,
        smallIcon: Int,
        channelId: String,
        contentIntent: PendingIntent?,
        message: String?,
        titleStringId: Int,
    ): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(context, channelId)
        builder.setSmallIcon(smallIcon)

        // Only a real resource id is looked up; NO_TITLE leaves the notification without a title.
        if (titleStringId != NO_TITLE) {
            builder.setContentTitle(context.resources.getString(titleStringId))
        }

        if (contentIntent != null) {
            builder.setContentIntent(contentIntent)
        }

        if (message != null) {
            // The message is set only as the expanded big text; no separate content text is set.
            builder.setStyle(
                NotificationCompat.BigTextStyle().bigText(
                    message
                )
            )
        }

        return builder
    }
}
