/*
 * Computes a weighted percentage over the downloads whose ids were added with addTask and delivers
 * it to progressCallback on the main thread. All computation runs on a private handler thread:
 * notifyProgress reposts itself there when called from elsewhere, and while startUpdates is in
 * effect each run schedules the next one after updateIntervalMillis. Public members are
 * synchronized on the instance, so task changes and progress reads do not interleave.
 */
package com.bitmovin.player.core.offline2

import android.os.Looper
import com.bitmovin.player.core.internal.ThreadingUtil
import com.bitmovin.player.core.offline6.OfflineDownloadManager

/**
 * Manages download progress updates on a dedicated thread.
 */
internal open class DownloadProgressUpdater(
    private val downloadManager: OfflineDownloadManager,
    private var updateIntervalMillis: Long,
) : Runnable {

    /**
     * Started at construction; once stopThread quits it, posted updates no longer run.
     */
    private val progressThread = DownloadHelpers.createHandlerThread("ProgressHandlerThread").apply { start() }

    private val mainHandler = DownloadHelpers.createHandler(Looper.getMainLooper())

    private val progressHandler = DownloadHelpers.createHandler(progressThread.looper)

    private var isUpdating = false

    /**
     * Replaced with a new list on each change rather than mutated; addTask ignores duplicates, so
     * each id appears once.
     */
    private var taskIds: List<String> = emptyList()

    open var progressCallback: ((Float) -> Unit)? = null

    // True if any tracked download is in state 2 or 5
    open val hasCurrentDownloads: Boolean
        @Synchronized
        get() {
            val filteredDownloads = downloadManager.currentDownloads
                .filter { download -> taskIds.contains(download.a.h) }

            return filteredDownloads.isNotEmpty() && filteredDownloads.any {
                it.b == 2 || it.b == 5
            }
        }

    open val hasTasks: Boolean
        @Synchronized get() = taskIds.isNotEmpty()

    @Synchronized
    open fun stopThread() {
        progressThread.quit()
    }

    @Synchronized
    open fun startUpdates() {
        isUpdating = true
        notifyProgress()
    }

    @Synchronized
    open fun stopUpdates() {
        isUpdating = false
        progressHandler.removeCallbacks(this)
    }

    @Synchronized
    open fun notifyProgress() {
        // Calls from other threads only enqueue this runnable, so progress is computed only on the
        // progress thread.
        if (Looper.myLooper() != progressThread.looper) {
            progressHandler.post(this)
            return
        }

        postProgress(getProgress().toFloat())

        if (isUpdating) {
            // Clearing pending callbacks first keeps a single scheduled update, even when
            // notifyProgress is also called directly.
            progressHandler.removeCallbacks(this)
            progressHandler.postDelayed(this, updateIntervalMillis)
        }
    }

    @Synchronized
    open fun addTask(taskId: String) {
        if (taskIds.contains(taskId)) return

        taskIds = taskIds + taskId
    }

    @Synchronized
    open fun removeTask(taskId: String) {
        if (taskIds.contains(taskId)) {
            taskIds = taskIds - taskId
        }
    }

    @Synchronized
    open fun getProgress(): Double {
        // Completed tasks count as 100 percent at their weight, e.g. completed weight 2 plus one
        // download of weight 1 at 50 percent gives (200 + 50) / 3 ≈ 83.3.
        var totalProgressWeight = downloadManager.completedTaskWeight
        var progressSum = totalProgressWeight * 100.0

        val filteredDownloads = downloadManager.currentDownloads
            .filter { download -> taskIds.contains(download.a.h) }

        for (download in filteredDownloads) {
            val weight = DownloadHelpers.getProgressWeight(download)
            totalProgressWeight += weight
            // Negative values are counted as 0 so they cannot lower the average.
            val percent = download.h.b.takeUnless { it < 0f } ?: 0f
            progressSum += (percent * weight).toDouble()
        }

        // Returns 0 when there is neither completed weight nor tracked download weight, avoiding
        // division by zero.
        return if (totalProgressWeight != 0) progressSum / totalProgressWeight else 0.0
    }

    override fun run() {
        notifyProgress()
    }

    @Synchronized
    open fun reset() {
        stopUpdates()
        taskIds = emptyList()
    }

    private fun postProgress(progress: Float) = ThreadingUtil.runOnMainThread(mainHandler) {
        progressCallback?.invoke(progress)
    }
}
