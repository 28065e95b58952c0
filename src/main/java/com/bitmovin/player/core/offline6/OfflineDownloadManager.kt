/*
 * Download manager that lets downloads run only while the offline license is valid, writes a
 * completed or failed record to the download index when a task stops, and persists the suspended
 * state plus completed task counts and weights. Pause and resume requests set a pending
 * PauseState; a later callback clears it (onIdle for a pause, onDownloadChanged for a resume),
 * stores the resume state and notifies the OfflineStateListeners. The manager registers itself as
 * its own listener in init. The companion's lateinit providers must be set before the handler,
 * requirements or watcher are created, because those overrides read them.
 */
package com.bitmovin.player.core.offline6

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.bitmovin.player.core.codec.ResumeState
import com.bitmovin.player.core.errors.isConnectionError
import com.bitmovin.player.core.offline2.progressWeight
import com.bitmovin.player.core.offlinedownload.OfflineDownloadListener
import com.bitmovin.player.core.offlinedownload.OfflineLicenseProvider
import com.bitmovin.player.core.offlinedownload.OfflineStateStore
import q2.k_2
import q2.q_2
import q2.w_2
import java.io.File
import java.io.IOException

internal open class OfflineDownloadManager(
    context: Context,
    downloadIndex: w_2,
    downloaderFactory: q_2,
    downloadStateFile: File,
    completedTaskCountFile: File,
    completedTaskWeightFile: File,
) : k_2(
    context,
    downloadIndex,
    downloaderFactory,
),
    k_2.c_2 {
    /**
     * Runs on the internal thread: it adds a license check before downloads run, rewrites the
     * stored record when a task stops, and handles the sync-tasks message.
     */
    class InternalDownloadHandler(
        thread: HandlerThread,
        downloadIndex: w_2,
        downloaderFactory: q_2,
        mainHandler: Handler,
        maxParallelDownloads: Int,
        minRetryCount: Int,
        downloadsPaused: Boolean,
        private val bitmovinLicenseProvider: OfflineLicenseProvider,
    ) : k_2.b_2(
        thread,
        downloadIndex,
        downloaderFactory,
        mainHandler,
        maxParallelDownloads,
        minRetryCount,
        downloadsPaused,
    ) {
        companion object {
            /**
             * scheduleSyncTasks posts the literal 1001, so this value and that literal must stay
             * equal.
             */
            private const val SYNC_TASKS = 1001
        }

        /**
         * The license is checked first, so with an invalid license the base check is never
         * consulted.
         */
        override fun canDownloadsRun(): Boolean = bitmovinLicenseProvider.isValid() && super.canDownloadsRun()

        override fun onDownloadTaskStopped(download: q2.b_2, e: Exception?) {
            // state 3: completed, 4: failed; failure reason 0: none, 1001: connection error, 1: other
            var newDownload = q2.b_2(
                download.a,
                if (e == null) 3 else 4,
                download.c,
                System.currentTimeMillis(),
                download.e,
                download.f,
                if (e == null) 0 else if (e.isConnectionError()) 1001 else 1,
                download.h,
            )
            // The stopped task is removed by its position in the active list before the update is
            // built, so the list sent with the update no longer contains it.
            downloads.remove(getDownloadIndex(newDownload.a.h))
            // An index write failure is only logged; the update below is still sent, so the main
            // thread sees the new state even when it was not persisted.
            try {
                downloadIndex.putDownload(newDownload)
            } catch (logE: IOException) {
                y1.l_2.d("OfflineDownloads", "Failed to update index.", logE)
            }

            // The active list is copied, so later changes on this thread do not alter what the
            // main thread receives.
            val downloadUpdate = k_2.a_2(
                newDownload,
                false,
                ArrayList(downloads),
                e,
            )
            mainHandler
                .obtainMessage(2, downloadUpdate)
                .sendToTarget()
        }

        /**
         * Every code other than SYNC_TASKS goes to the base handler unchanged.
         */
        override fun handleCustomMessage(message: Message) {
            when (message.what) {
                SYNC_TASKS -> syncTasks()
                else -> super.handleCustomMessage(message)
            }
        }
    }

    companion object {
        /**
         * Both are shared by all instances; reading one before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var bitmovinRequirementsProvider: OfflineDownloadListener
        lateinit var bitmovinLicenseProvider: OfflineLicenseProvider
    }

    /**
     * A pause or resume that was requested but not yet confirmed by a callback; None means nothing
     * is pending.
     */
    private var pauseState = PauseState.None
    private val stateStore =
        OfflineStateStore(
            downloadStateFile,
            completedTaskCountFile,
            completedTaskWeightFile,
        )
    /**
     * A set, so registering the same listener twice keeps a single entry.
     */
    private val listeners = hashSetOf<OfflineStateListener>()

    open val completedTaskCount: Int
        get() = stateStore.completedTaskCount

    open val completedTaskWeight: Int
        get() = stateStore.completedTaskWeight

    override fun getRequirements(): r2.a_2 = bitmovinRequirementsProvider.requirements

    /**
     * A stored Suspended state pauses downloads and any other state resumes them; the
     * self-registration then makes the confirmation callbacks below fire.
     */
    init {
        if (stateStore.resumeState == ResumeState.Suspended) {
            pauseDownloads()
        } else {
            resumeDownloads()
        }
        addListener(this)
    }

    override fun createInternalHandler(
        internalThread: HandlerThread,
        downloadIndex: w_2,
        downloaderFactory: q_2,
        mainHandler: Handler,
    ): k_2.b_2 {
        // The handler receives the manager's current parallel-download limit, retry count and
        // paused flag at creation time.
        return InternalDownloadHandler(
            internalThread,
            downloadIndex,
            downloaderFactory,
            mainHandler,
            this.maxParallelDownloads,
            this.minRetryCount,
            this.downloadsPaused,
            bitmovinLicenseProvider,
        )
    }

    override fun createRequirementsWatcher(
        context: Context,
        requirementsListener: r2.b_2.b_3,
        requirements: r2.a_2,
    ): r2.b_2 {
        // The passed requirements are not used; the companion provider builds the watcher from the
        // context and listener alone.
        return bitmovinRequirementsProvider.createRequirementsWatcher(context, requirementsListener)
    }

    fun saveState() {
        stateStore.save()
    }

    fun restartRequirementsWatcher() {
        requirementsWatcher = createRequirementsWatcher(context, requirementsListener, getRequirements())
        // The new watcher's starting state is applied right away, so changed requirements take
        // effect without waiting for a watcher callback.
        onRequirementsStateChanged(requirementsWatcher, requirementsWatcher.start())
    }

    /**
     * The is DownloadManager listener for self
     */
    override fun onDownloadChanged(
        downloadManager: k_2,
        download: q2.b_2,
        finalException: Exception?,
    ) {
        synchronized(pauseState) {
            // A resume is confirmed by the first download change after it; then the flag clears,
            // Resumable is stored and listeners get onDownloadsResumed.
            if (pauseState == PauseState.Resumed) {
                pauseState = PauseState.None
                stateStore.resumeState = ResumeState.Resumable
                notifyResumed()
            }
        }
        // state 3: completed
        if (download.b == 3) {
            // Each completed download adds 1 to the count and its progress weight to the total; a
            // failed one (state 4) adds nothing.
            stateStore.incrementCompletedTaskCount()
            stateStore.addCompletedTaskWeight(download.progressWeight())
        }
    }

    /**
     * The is DownloadManager listener for self
     */
    override fun onIdle(downloadManager: k_2) {
        synchronized(pauseState) {
            // A pause is confirmed only when the manager reports idle; only then is Suspended
            // stored and onDownloadsPaused sent.
            if (pauseState == PauseState.Paused) {
                pauseState = PauseState.None
                stateStore.resumeState = ResumeState.Suspended
                notifyPaused()
            }
        }
    }

    override fun pauseDownloads() {
        synchronized(pauseState) {
            // None with downloads running becomes Paused; None while already paused returns
            // without calling super; Resumed (a resume not yet confirmed) falls back to None and
            // still pauses; Paused returns because a pause is already pending.
            pauseState = when (pauseState) {
                PauseState.None -> {
                    if (!downloadsPaused) {
                        PauseState.Paused
                    } else {
                        return
                    }
                }

                PauseState.Resumed -> PauseState.None

                PauseState.Paused -> {
                    return
                }
            }
            super.pauseDownloads()
        }
    }

    override fun resumeDownloads() {
        synchronized(pauseState) {
            // Mirrors pauseDownloads: None while paused becomes Resumed; None while running
            // returns; Resumed returns as already pending; Paused (unconfirmed) falls back to None
            // and still resumes.
            pauseState = when (pauseState) {
                PauseState.None -> {
                    if (downloadsPaused) {
                        PauseState.Resumed
                    } else {
                        return
                    }
                }

                PauseState.Resumed -> return

                PauseState.Paused -> PauseState.None
            }
            super.resumeDownloads()
        }
    }

    /**
     * Returns false if the listener was already registered.
     */
    internal open fun addStateListener(offlineStateListener: OfflineStateListener): Boolean {
        return listeners.add(offlineStateListener)
    }

    /**
     * Returns false if the listener was not registered.
     */
    internal open fun removeStateListener(offlineStateListener: OfflineStateListener): Boolean {
        return listeners.remove(offlineStateListener)
    }

    fun scheduleSyncTasks() {
        // The pending count is raised before posting, so it already includes this message when the
        // handler runs it.
        pendingMessages++
        internalHandler.sendEmptyMessage(1001)
    }

    private fun notifyPaused() {
        // Called from onIdle while that method holds the pauseState lock.
        listeners.forEach { it.onDownloadsPaused() }
    }

    private fun notifyResumed() {
        listeners.forEach { it.onDownloadsResumed() }
    }
}
