/*
 * Downloads one offline content item on top of a media3 DownloadManager and DownloadHelper,
 * building the thumbnail download requests itself and leaving stream-specific setup to subclasses.
 * Construction starts a handler thread, registers listeners with the manager and posts the
 * helper's prepare to that thread. Once the helper is prepared, stored track states and existing
 * downloads are loaded and the current progress is published. Manager events pass through
 * read-locked wrappers into progress tracking, entry-state mapping and error reporting, and all of
 * these reach a single OfflineCallback. release holds the write lock, so it waits for running
 * callbacks, and every wrapper that runs later sees released and does nothing.
 */
package com.bitmovin.player.core.offline2

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import androidx.media3.common.StreamKey
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.core.codec.ThumbnailTrackType
import com.bitmovin.player.core.codec.TrackState
import com.bitmovin.player.core.codec.createStorageFile
import com.bitmovin.player.core.datasource2.EventDataSourceFactory
import com.bitmovin.player.core.offline6.OfflineStateListener
import com.bitmovin.player.core.errors.SourceWarningCallback
import com.bitmovin.player.core.media.MimeTypes.TextMimeType
import com.bitmovin.player.core.media.toUri
import com.bitmovin.player.core.offline.OfflineContentSerializer
import com.bitmovin.player.core.offline.getContentDataFile
import com.bitmovin.player.core.offline.getDataFile
import com.bitmovin.player.core.offline.resourceIdentifierMapper
import com.bitmovin.player.core.offline.trackStateHandlers
import com.bitmovin.player.core.offline4.OfflineThumbnailOptionEntry
import com.bitmovin.player.core.offline4.ThumbnailOfflineOptionEntryImpl
import com.bitmovin.player.offline.OfflineContent
import java.io.IOException
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

internal abstract class AbstractOfflineDownloader(
    val offlineContent: OfflineContent,
    userAgent: String,
    context: Context,
    private val downloadType: String,
    warningCallback: SourceWarningCallback,
) : OfflineController {

    private val upstreamFactory: DataSource.Factory =
        EventDataSourceFactory(context, userAgent, null, warningCallback)
    /**
     * Reads and writes through the cache tied to this content's data file and fetches misses from
     * upstreamFactory; when the content has a resource identifier callback, cache keys come from
     * its mapper instead of the default key factory.
     */
    private val cacheDataSourceFactory = CacheDataSource.Factory().apply {
        setCache(DownloadCacheProvider.getOrCreateCache(offlineContent.getDataFile(), context))
        setUpstreamDataSourceFactory(upstreamFactory)
        offlineContent.resourceIdentifierCallback?.let { resourceIdentifierCallback ->
            setCacheKeyFactory(CacheKeyFactory(resourceIdentifierCallback.resourceIdentifierMapper()))
        }
    }

    val uri = offlineContent.sourceConfig.url.toUri()
    /**
     * Built by the subclass from the caching factory, so the helper's requests go through the same
     * cache as the downloads.
     */
    private val downloadHelper = createDownloadHelper(cacheDataSourceFactory, context)

    private val trackStorage = offlineContent.getContentDataFile().createStorageFile()
    /**
     * Only release takes the write lock; every listener and prepare callback takes the read lock
     * and checks released, so none of them runs alongside or after teardown.
     */
    private val stateLock = ReentrantReadWriteLock()

    /**
     * Becomes true after initialize and false again on a prepare error, while hasError moves the
     * opposite way; both are exposed through onCompleted and onPrepared2.
     */
    private var tracksLoaded = false
    private var listener: OfflineCallback? = null
    private var hasError = false
    protected var entryState: OfflineOptionEntryState = OfflineOptionEntryState.NotDownloaded
    /**
     * Holds the manager's pause state so that pause and resume notify the listener only when it
     * actually flips.
     */
    private var paused = false
    private var released = false

    private val downloadManager = OfflineDownloadRegistry.getOrCreateDownloadManager(
        offlineContent,
        context,
        userAgent,
        warningCallback,
    )

    private val progressTracker = DownloadHelpers.createProgressTracker(
        downloadManager,
        DEFAULT_UPDATE_INTERVAL_MS,
    )

    private val handlerThread = HandlerThread("trackStateIOHandler")
    private val playbackListener = object : OfflineStateListener {
        override fun onDownloadsResumed() = resume()
        override fun onDownloadsPaused() = pause()
    }

    private val downloadListener = object : DownloadManager.Listener {
        override fun onInitialized(downloadManager: DownloadManager) = initializeIfReady()

        override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, e: Exception?) {
            // Failed downloads go only to error reporting; every other state change drives the
            // progress tracker.
            if (download.state == Download.STATE_FAILED) reportDownloadError(download, e) else updateDownload(download)
        }

        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) =
            handleDownloadRemoved(download)
    }

    private val prepareCallback = object : DownloadHelper.Callback {
        override fun onPrepareError(helper: DownloadHelper, e: IOException) = handleException(e)
        override fun onPrepared(helper: DownloadHelper) = initialize()
    }

    open fun onPreInitialize() = Unit
    open fun updateTrackerForDownload(download: Download) {
        with(download.state) {
            // Queued, downloading and removing downloads count as active and are registered with
            // the tracker by request id; other states add nothing.
            if (this == Download.STATE_QUEUED || this == Download.STATE_DOWNLOADING || this == Download.STATE_REMOVING) {
                getProgressTracker().addTask(download.request.id)
            }
        }

        // The also applies only to the stopUpdates branch, so progress is pushed once when nothing
        // is active, while the startUpdates branch leaves reporting to the tracker's own updates.
        getProgressTracker().run {
            if (hasCurrentDownloads()) startUpdates() else stopUpdates()
                .also { notifyProgress() }
        }
    }

    open fun removeDownload(download: Download) {
        val downloadId = download.request.id
        val progressTracker = getProgressTracker()
        progressTracker.removeTask(downloadId)

        // Updates stop only once no tracked download remains.
        if (!progressTracker.hasCurrentDownloads()) {
            progressTracker.stopUpdates()
        }
    }

    open fun resetProgress() {
        getProgressTracker().notifyProgress()
    }

    fun notifyProgressComplete() {
        listener?.onResumed()
    }

    fun notifyIdle() {
        listener?.onSuspended()
    }

    abstract fun onTrackStatesLoaded(trackStates: Array<TrackState>)
    abstract fun createDownloadHelper(
        dataSourceFactory: DataSource.Factory,
        context: Context,
    ): DownloadHelper

    abstract fun setupDownloads()

    /**
     * Runs at most once. The listener is cleared first so nothing later reaches the caller,
     * pending handler work is dropped before the thread quits, and the helper is released last.
     */
    override fun release() {
        stateLock.write {
            if (released) return
            released = true
            listener = null
            downloadManager.removeListener(downloadListener)
            downloadManager.removePlaybackListener(playbackListener)
            progressTracker.setProgressCallback(null)
            progressTracker.reset()
            progressTracker.stopThread()
            handler.removeCallbacksAndMessages(null)
            handlerThread.quit()
            downloadHelper.release()
        }
    }

    /**
     * resume calls onPrepared2 and pause calls onCompleted on the listener, each only when paused
     * changes, so repeated manager events notify once.
     */
    fun resume() {
        if (paused) {
            paused = false
            listener?.onPrepared2()
        }
    }

    fun pause() {
        if (!paused) {
            paused = true
            listener?.onCompleted()
        }
    }

    /**
     * Report whether initialization finished (onCompleted) and whether preparation failed
     * (onPrepared2); both are false until the helper answers.
     */
    override fun onCompleted(): Boolean = tracksLoaded

    override fun onPrepared2(): Boolean = hasError

    /**
     * Returns the ids to delete: the bare thumbnail postfix, and only when the source has a
     * thumbnail track and its option's action is Delete; every other case gives an empty list.
     */
    override fun getTrackIds(offlineContentOptions: OfflineContentOptions): List<String> {
        val thumbnailTrack = offlineContent.sourceConfig.thumbnailTrack
        val thumbnailOption = offlineContentOptions.thumbnailOption

        return thumbnailTrack?.let {
            when (thumbnailOption?.action) {
                null -> emptyList()
                OfflineOptionEntryAction.Delete -> listOf(THUMBNAIL_POSTFIX)
                else -> emptyList()
            }
        } ?: emptyList()
    }

    fun onResumed(): String = downloadType

    /**
     * Builds at most one request: for a Download action on an existing thumbnail track, a WebVTT
     * request whose id is the content path followed by the postfix and whose data is the
     * serialized content.
     */
    override fun createDownloadRequests(offlineContentOptions: OfflineContentOptions): List<DownloadRequest> {
        val thumbnailTrack = offlineContent.sourceConfig.thumbnailTrack
        val thumbnailOption = offlineContentOptions.thumbnailOption

        if (thumbnailOption == null || thumbnailTrack == null) return emptyList()

        val serializedContent = OfflineContentSerializer.serialize(offlineContent)
        return when (thumbnailOption.action) {
            null -> emptyList()
            OfflineOptionEntryAction.Download ->
                listOf(
                    DownloadRequest.Builder(buildCacheKey(THUMBNAIL_POSTFIX), Uri.parse(thumbnailTrack.url)).apply {
                        setMimeType(TextMimeType.WebVtt.category)
                        setData(serializedContent)
                    }.build(),
                )
            else -> emptyList()
        }
    }

    override fun setCallback(callback: OfflineCallback) {
        listener = callback
    }

    fun handleTrackState(trackState: TrackState): Boolean =
        when (trackState.type) {
            is ThumbnailTrackType -> {
                // Only the thumbnail track's stored state is applied, through the same mapping
                // used for manager states; true tells the caller the state was consumed.
                entryState = toOfflineState(trackState.state)
                true
            }
            else -> false
        }

    fun handleDownloadState(download: Download): Boolean {
        val prevState = entryState
        // Returns true only when the mapped state differs, so a caller can tell whether anything
        // changed; Failed followed by state 0 stays Failed, as mapTaskState describes.
        entryState = mapTaskState(prevState, download.state)
        return prevState != entryState
    }

    fun onProgress(progress: Float) {
        listener?.onProgress(progress)
    }

    fun sendError(code: OfflineErrorCode, message: String? = null, exception: Exception? = null) {
        listener?.onError(code, message, exception)
    }

    /**
     * Example: StreamKey(0, 1, 2) yields the content path followed by "0:1:2".
     */
    fun getStreamIdentifier(streamKey: StreamKey): String =
        buildCacheKey(toStreamKeyString(streamKey))

    fun getProgressTracker(): DownloadProgressUpdater =
        progressTracker

    fun getDownloadHelper(): DownloadHelper =
        downloadHelper

    fun getThumbnailOptionEntry(): OfflineThumbnailOptionEntry? =
        offlineContent.sourceConfig.thumbnailTrack?.let { thumbnailTrack ->
            ThumbnailOfflineOptionEntryImpl(thumbnailTrack.id, state = entryState)
        }

    /**
     * Returns true only if the state was anything other than NotDownloaded before.
     */
    fun resetEntryState(): Boolean {
        val prevState = entryState
        entryState = OfflineOptionEntryState.NotDownloaded
        return prevState != entryState
    }

    // Publishes the current progress once the downloads are known
    private fun postInitialization() {
        // Runs on the handler thread; progress is published again only when some has been made, so
        // a download at 0 progress sends nothing here.
        handler.post {
            if (progressTracker.progress > 0.0) {
                resetProgress()
            }
        }
    }

    /**
     * Runs from the helper's prepare callback. Whichever finishes last, helper preparation or
     * manager initialization, triggers postInitialization: here when the manager is already
     * initialized, otherwise through initializeIfReady, which waits for tracksLoaded.
     */
    private fun initialize() = stateLock.read {
        if (!released) {
            onPreInitialize()
            loadTrackStates()
            loadExistingDownloads()
            tracksLoaded = true
            hasError = false

            if (downloadManager.isInitialized) {
                postInitialization()
            }
        }
    }

    private fun initializeIfReady() = stateLock.read {
        if (!released && onCompleted()) {
            postInitialization()
        }
    }

    private fun loadTrackStates() {
        val states = try {
            // A read failure reports FileAccessDenied with the file path and skips
            // onTrackStatesLoaded, while initialize still goes on.
            trackStorage.readTracks(*trackStateHandlers)!!
        } catch (e: IOException) {
            sendError(OfflineErrorCode.FileAccessDenied, trackStorage.file.absolutePath)
            return
        }

        onTrackStatesLoaded(states)
    }

    // Replays the stored downloads through the listener to restore their state
    private fun loadExistingDownloads() {
        try {
            // The cursor is walked from position 0 until moveToPosition fails, so an empty index
            // makes no calls; replaying through onDownloadChanged also turns stored failures into
            // errors, and use closes the cursor.
            downloadManager.downloadIndex.getDownloads().use { downloadCursor ->
                if (downloadCursor.moveToPosition(0)) {
                    do {
                        downloadListener.onDownloadChanged(downloadManager, downloadCursor.download, null)
                    } while (downloadCursor.moveToPosition(downloadCursor.position + 1))
                }
            }
        } catch (e: IOException) {
            // An IOException while reading the index is only printed; no error reaches the
            // listener and initialization continues.
            e.printStackTrace()
        }
    }

    private fun handleDownloadRemoved(download: Download) = stateLock.read {
        if (!released) removeDownload(download)
    }

    private fun updateDownload(download: Download) = stateLock.read {
        if (!released) updateTrackerForDownload(download)
    }

    private fun reportDownloadError(download: Download, e: Exception?) = stateLock.read {
        if (!released) handleDownloadError(download, e)
    }

    open fun handleDownloadError(download: Download, e: Exception?) =
        with(download) {
            // A failure with this reason becomes InsufficientStorage with no message; any other
            // becomes DownloadFailed carrying the exception's message, which may be null.
            if (failureReason == FAILURE_REASON_NO_MIN_FREE_SPACE) {
                sendError(OfflineErrorCode.InsufficientStorage)
            } else {
                sendError(OfflineErrorCode.DownloadFailed, e?.message, e)
            }
        }

    private fun handleException(e: Exception) = stateLock.read {
        if (!released) {
            // After a prepare failure onCompleted answers false and onPrepared2 true.
            tracksLoaded = false
            hasError = true
            sendError(OfflineErrorCode.General, e.localizedMessage, e)
        }
    }

    private fun buildCacheKey(postfix: String): String {
        return getCacheKey(postfix, offlineContent)
    }

    /**
     * Assigned in init after the thread has started, because the handler binds to that thread's
     * looper.
     */
    private val handler: Handler

    init {
        // The thread must be running before its looper is taken; prepare is then posted so it runs
        // on the handler thread and not on the constructing one.
        handlerThread.start()
        handler = createHandler(handlerThread)
        downloadManager.addPlaybackListener(playbackListener)
        downloadManager.addListener(downloadListener)

        progressTracker.setProgressCallback { progress ->
            onProgress(progress)
            // At 100 or more, the listener receives onResumed and the tracker is reset.
            if (progress >= 100) {
                notifyProgressComplete()
                progressTracker.reset()
            }
        }

        handler.post { downloadHelper.prepare(prepareCallback) }
        setupDownloads()
    }

    companion object {
        private const val THUMBNAIL_POSTFIX = "thumb"
        private const val DEFAULT_UPDATE_INTERVAL_MS = 1000L
        private const val FAILURE_REASON_NO_MIN_FREE_SPACE = 1001
    }
}
