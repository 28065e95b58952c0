/*
 * Creates a media3 DownloadHelper on its own HandlerThread and prepares it there, receiving the
 * result through its own DownloadHelper.Callback methods. The caller first calls
 * createAndPrepareDownloadHandler, then polls waitForPrepared, then reads getDownloadHelper, and
 * calls close when done. The prepared and prepareFailed flags are written by the callbacks and
 * read by the polling loop.
 */
package com.bitmovin.player.core.offline

import android.os.HandlerThread
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.bitmovin.player.core.download.createDownloadHelper
import com.bitmovin.player.core.media.ComponentFactory
import com.bitmovin.player.core.media.TimeProvider
import com.bitmovin.player.core.media.secondsToMs
import java.io.Closeable
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking

/**
 * Wrapper around 'DownloadHelper.Callback' that runs in an isolated background thread.
 */
internal class OffThreadDownloadHelper(
    private val dependencyCreator: ComponentFactory,
    private val timeProvider: TimeProvider
) : DownloadHelper.Callback, Closeable {

    /**
     * Created and started on first access, so nothing runs until the helper or dispatcher is first
     * needed.
     */
    private val handlerThread: HandlerThread by lazy {
        dependencyCreator.createHandlerThread("OffThreadDownloadHelper").also {
            it.start()
        }
    }

    /**
     * Bound to the thread's looper, so coroutines run through it execute on that thread, and that
     * is where prepare is called.
     */
    private val dispatcher: CoroutineDispatcher by lazy {
        dependencyCreator.createHandlerDispatcher(handlerThread.looper)
    }

    /**
     * Cached after the first create call; later create calls return it unchanged.
     */
    private var downloadHelper: DownloadHelper? = null

    private var prepared: Boolean = false

    /**
     * Lets waitForPrepared stop early on failure instead of running until the timeout.
     */
    private var prepareFailed: Boolean = false

    fun getDownloadHelper(): DownloadHelper? = downloadHelper

    /**
     * prepared is cleared first, so waitForPrepared returns false after close. The dispatcher is
     * cancelled before the thread quits.
     */
    override fun close() {
        prepared = false
        dispatcher.cancel(null)

        // Quits only a running thread.
        if (handlerThread.isAlive) {
            handlerThread.quit()
        }

        // Releases the helper and clears the cache so getDownloadHelper returns null afterwards.
        downloadHelper?.release()
        downloadHelper = null
    }

    /**
     * Ends the wait in waitForPrepared, which then returns false.
     */
    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
        prepared = false
        prepareFailed = true
    }

    override fun onPrepared(helper: DownloadHelper) {
        prepared = true
        prepareFailed = false
    }

    fun createAndPrepareDownloadHandler(
        mediaItem: MediaItem,
        factory: MediaSource?,
        trackSelectorParameters: DefaultTrackSelector.Parameters =
            DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS_WITHOUT_CONTEXT,
        rendererCapabilities: Array<RendererCapabilities> = arrayOf(),
    ): DownloadHelper {
        // Blocks the calling thread until the block finishes on the handler thread; when a helper
        // already exists, the new arguments are ignored and prepare is not called again.
        return runBlocking(dispatcher) {
            downloadHelper ?: createDownloadHelper(
                mediaItem,
                factory,
                trackSelectorParameters,
                rendererCapabilities,
            ).also { localAdHelper ->
                downloadHelper = localAdHelper
                // Registers this object as the callback, so onPrepared or onPrepareError later
                // sets the flags.
                localAdHelper.prepare(this@OffThreadDownloadHelper)
            }
        }
    }

    /**
     * Busy-waits with Thread.yield until prepared, failed, or the timeout in seconds (converted
     * with secondsToMs) has passed; it returns false on both failure and timeout.
     */
    fun waitForPrepared(timeout: Double): Boolean {
        val begin = timeProvider.currentTime
        while (!prepared && !prepareFailed && timeProvider.currentTime - begin < secondsToMs(timeout)) {
            @Suppress("BlockingMethodInNonBlockingContext")
            Thread.yield()
        }
        return prepared
    }
}
