/*
 * Keeps one OfflineDownloadManager per absolute content path for the whole process, all sharing
 * one segment download thread pool and each wired to every registered manager listener. It also
 * owns the single requirementsWatcher: listeners passed to getRequirementsWatcher are collected in
 * a set and receive the watcher's state changes through requirementsListener, along with
 * requirementsStateListener. Aggregate getters take the downloadManagers monitor and combine the
 * per-manager values. setRequirements replaces the watcher when the requirements differ, restarts
 * each manager's watcher and resizes the pool.
 */
package com.bitmovin.player.core.offline2

import android.annotation.SuppressLint
import android.content.Context
import com.bitmovin.player.api.offline.OfflineContentManager
import com.bitmovin.player.core.database.DatabaseProvider
import com.bitmovin.player.core.datasource2.HttpDataSourceFactory
import com.bitmovin.player.core.download.GuardedRequirementsWatcher
import com.bitmovin.player.core.errors.SourceWarningCallback
import com.bitmovin.player.core.offline6.OfflineDownloadManager
import com.bitmovin.player.core.offline6.OfflineDownloadManagerFactory
import com.bitmovin.player.core.offline6.OfflineDownloaderFactory
import com.bitmovin.player.core.offline6.SqlEscapedDownloadIndex
import com.bitmovin.player.core.offline5.PlatformRequirementsListener
import com.bitmovin.player.core.offline.getContentPath
import com.bitmovin.player.core.offline.getCtnFile
import com.bitmovin.player.core.offline.getDataFile
import com.bitmovin.player.core.offline.getStateFile
import com.bitmovin.player.core.offline.getWctnFile
import com.bitmovin.player.core.offlineprovider.BitmovinLicenseProvider
import com.bitmovin.player.core.offlineprovider.OfflineDownloadListener
import com.bitmovin.player.offline.OfflineContent
import com.bitmovin.player.offline.service.BitmovinDownloadService
import java.io.File
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal object OfflineDownloadRegistry : BitmovinLicenseProvider, q2.k_2.c_2, OfflineDownloadListener {
    /**
     * Core and maximum size are equal and the queue is unbounded, so at most
     * maxSimultaneousSegmentDownloads tasks run at once and the rest wait; the five-second
     * keep-alive only affects threads above the core size.
     */
    private val downloadExecutor = OfflineContentManager.offlineConfig.maxSimultaneousSegmentDownloads.let {
        ThreadPoolExecutor(it, it, 5L, TimeUnit.SECONDS, LinkedBlockingDeque())
    }

    /**
     * Keyed by the absolute content path from resolveCacheFile and guarded by its own monitor.
     */
    private val downloadManagers = HashMap<File, OfflineDownloadManager>()

    private val registryLock = ReentrantLock()

    /**
     * Single callback given to every watcher created here; it fans each state change out through
     * notifyRequirementsState.
     */
    private val requirementsListener = r2.b_2.b_3 { requirementsWatcher, requirementsState ->
        notifyRequirementsState(requirementsWatcher, requirementsState)
    }

    /**
     * A set, so registering the same listener again through getRequirementsWatcher adds no
     * duplicate.
     */
    private val requirementsWatcherListeners = HashSet<r2.b_2.b_3>()

    @SuppressLint("StaticFieldLeak")
    private var requirementsWatcher: r2.b_2? = null

    @SuppressLint("StaticFieldLeak")
    var requirementsStateListener: PlatformRequirementsListener? = null

    private var downloadsEnabled = false

    /**
     * Applied to each manager when it is created, so listeners added before a manager exists still
     * reach it.
     */
    private val downloadManagerListeners = HashSet<q2.k_2.c_2>()

    init {
        // The registry registers itself first so every manager created later reports to it.
        downloadManagerListeners.add(this)
        OfflineDownloadManager.licenseProvider = this
        OfflineDownloadManager.addListener(this)
    }

    val currentDownloads2: List<q2.b_2>
        get() = synchronized(downloadManagers) {
            val downloads = ArrayList<q2.b_2>()
            downloadManagers.forEach { (_, dm) -> downloads.addAll(dm.currentDownloads) }
            downloads
        }

    val hasActiveDownloads: Boolean
        get() = synchronized(downloadManagers) {
            downloadManagers.any { it.value.currentDownloads.isNotEmpty() }
        }

    val notMetRequirements: Int
        get() = synchronized(downloadManagers) {
            // Bitwise OR of each manager's unmet flags; 0 when no manager exists.
            downloadManagers.entries.fold(0) { acc, entry ->
                acc or entry.value.notMetRequirements
            }
        }

    val isIdle2: Boolean
        get() = synchronized(downloadManagers) {
            // True when no manager exists, since all holds on an empty map.
            downloadManagers.all { it.value.isIdle }
        }

    val isWaitingForRequirements2: Boolean
        get() = synchronized(downloadManagers) {
            downloadManagers.values.any { it.isWaitingForRequirements }
        }

    fun startAllDownloads() {
        synchronized(downloadManagers) {
            downloadManagers.forEach { (_, dm) -> dm.scheduleSyncTasks() }
        }
    }

    fun stopAllDownloads() {
        synchronized(downloadManagers) {
            downloadManagers.forEach { (_, dm) -> dm.saveState() }
        }
    }

    val pendingCount: Int
        get() = synchronized(downloadManagers) {
            downloadManagers.values.sumOf { it.completedTaskCount }
        }

    fun getOrCreateDownloadManager(
        offlineContent: OfflineContent,
        context: Context,
        userAgent: String,
        warningCallback: SourceWarningCallback = SourceWarningCallback { _, _ -> },
    ): OfflineDownloadManager {
        // Resolved before locking; the same key is computed again inside createDownloadManager
        // when storing.
        val cacheFile = resolveCacheFile(offlineContent)

        synchronized(downloadManagers) {
            // The check and creation happen under one lock, so concurrent callers for the same
            // content get one manager.
            if (!downloadManagers.containsKey(cacheFile)) {
                // Passes the application context rather than the caller's context.
                createDownloadManager(offlineContent, context.applicationContext, userAgent, warningCallback)
            }
            return downloadManagers[cacheFile]!!
        }
    }

    fun addDownloadManagerListener(downloadManagerListener: q2.k_2.c_2) {
        synchronized(downloadManagers) {
            // Stored for managers created later and added now to each existing one.
            downloadManagerListeners.add(downloadManagerListener)

            downloadManagers.forEach { (_, dm) ->
                dm.addListener(downloadManagerListener)
            }
        }
    }

    fun removeDownloadManagerListener(downloadManagerListener: q2.k_2.c_2) {
        synchronized(downloadManagerListeners) {
            downloadManagerListeners.remove(downloadManagerListener)

            downloadManagers.forEach { (_, dm) ->
                dm.removeListener(downloadManagerListener)
            }
        }
    }

    private fun resolveCacheFile(offlineContent: OfflineContent): File {
        return File(offlineContent.getContentPath()).absoluteFile
    }

    private fun createDownloadManager(
        offlineContent: OfflineContent,
        context: Context,
        userAgent: String,
        warningCallback: SourceWarningCallback,
    ) {
        val databaseProvider = DatabaseProvider(context)

        // The cache is keyed by the data file, not by the content path used for the manager map.
        val cache = DownloadCacheProvider.getOrCreateCache(offlineContent.getDataFile(), context)

        val httpDataSourceFactory = HttpDataSourceFactory(userAgent, null, warningCallback)
        val dumbDownloader = OfflineDownloaderFactory(
            offlineContent = offlineContent,
            cache = cache,
            upstreamDataSourceFactory = httpDataSourceFactory,
            executor = downloadExecutor,
        )

        val downloadManager = OfflineDownloadManagerFactory.create(
            context,
            SqlEscapedDownloadIndex(databaseProvider, offlineContent.getContentPath()),
            dumbDownloader,
            offlineContent.getCtnFile(),
            offlineContent.getWctnFile(),
            offlineContent.getStateFile(),
        )

        // Callers hold the downloadManagers lock here; createDownloadManager is only called from
        // getOrCreateDownloadManager.
        downloadManagers[resolveCacheFile(offlineContent)] = downloadManager
        synchronized(downloadManagerListeners) {
            downloadManagerListeners.forEach { downloadManager.addListener(it) }
        }
    }

    override fun getRequirementsWatcher(
        context: Context,
        requirementsWatcherListener: r2.b_2.b_3,
    ): r2.b_2 {
        // Registered before the lock and even when a watcher already exists, so each caller
        // receives state changes from the one shared watcher.
        registerRequirementsWatcherListener(requirementsWatcherListener)
        registryLock.withLock {
            // Created lazily on first request; at that point getRequirements() still finds no
            // watcher and yields the defaults.
            return requirementsWatcher ?: GuardedRequirementsWatcher(
                context.applicationContext,
                requirementsListener,
                getRequirements(),
            ).also {
                requirementsWatcher = it
            }
        }
    }

    private fun registerRequirementsWatcherListener(listener: r2.b_2.b_3) {
        requirementsWatcherListeners.add(listener)
    }

    private fun notifyRequirementsState(requirementsWatcher: r2.b_2, requirementsState: Int) {
        requirementsWatcherListeners.forEach {
            it.onRequirementsStateChanged(requirementsWatcher, requirementsState)
        }
        requirementsStateListener?.onRequirementsStateChanged(requirementsWatcher, requirementsState)
    }

    override fun getRequirements(): r2.a_2 {
        // Falls back to DEFAULT_REQUIREMENTS until a watcher has been created.
        return requirementsWatcher?.requirements
            ?: BitmovinDownloadService.DEFAULT_REQUIREMENTS
    }

    override fun setRequirements(requirements: r2.a_2, context: Context) {
        val requirementsChanged: Boolean

        registryLock.withLock {
            // With no watcher yet the right side is null, so the first call always creates one.
            requirementsChanged = requirements != requirementsWatcher?.requirements
            if (requirementsChanged) {
                // Stop the current requirements watcher
                requirementsWatcher?.stop()

                // Create a new requirements watcher with the modified requirements
                requirementsWatcher = GuardedRequirementsWatcher(
                    context.applicationContext,
                    requirementsListener,
                    requirements,
                )

                // Runs after the new watcher is stored in requirementsWatcher.
                downloadManagers.forEach { (_, dm) -> dm.restartRequirementsWatcher() }
            }

            // Done on every call, changed requirements or not, so the pool follows the current
            // offlineConfig value.
            val maxSimultaneousSegmentDownloads = OfflineContentManager.offlineConfig.maxSimultaneousSegmentDownloads
            downloadExecutor.setCorePoolSize(maxSimultaneousSegmentDownloads)
            downloadExecutor.setMaximumPoolSize(maxSimultaneousSegmentDownloads)
        }
    }

    fun setDownloadsEnabled(enabled: Boolean) {
        // Only stored here; isDownloadsEnabled reports it.
        downloadsEnabled = enabled
    }

    override fun isDownloadsEnabled(): Boolean {
        return downloadsEnabled
    }
}
