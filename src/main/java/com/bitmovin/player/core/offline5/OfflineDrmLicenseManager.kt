/*
 * Manages the stored offline DRM license of one piece of offline content: it reports how long the
 * license remains valid, releases it on the license server, and renews it in the background. Every
 * public entry point is synchronized and first checks that release() has not yet been called.
 * release() cancels the coroutine scope, which also cancels any running renewal, and drops the
 * context and listener. setLicenseActive launches updateDrm on that scope; updateDrm runs an
 * OfflineLicenseUpdater on the IO dispatcher and tells the listener when the license changed.
 * Failures in release and renewal become OfflineEvent errors or warnings, while the query paths
 * throw API exceptions instead.
 */
package com.bitmovin.player.core.offline5

import android.content.Context
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.deficiency.OfflineWarningCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.deficiency.exception.DrmSessionException
import com.bitmovin.player.api.deficiency.exception.NoConnectionException
import com.bitmovin.player.api.event.OfflineEvent
import com.bitmovin.player.api.offline.DrmLicenseInformation
import com.bitmovin.player.api.offline.OfflineContentManagerListener
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.util2.DrmHelper
import com.bitmovin.player.core.errors.MessageFormatter
import com.bitmovin.player.core.errors.WarningSink
import com.bitmovin.player.core.errors.toOfflineWarningCode
import com.bitmovin.player.core.events.OfflineEventEmitter
import com.bitmovin.player.core.file.DrmLicenseFile
import com.bitmovin.player.core.file.getFileHandle
import com.bitmovin.player.core.offline.UserAgentProvider
import com.bitmovin.player.core.offline.getContentDataFile
import com.bitmovin.player.core.offline.getDrmFile
import com.bitmovin.player.offline.OfflineContent
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.coroutines.coroutineContext

internal class OfflineDrmLicenseManager(
    private val offlineContent: OfflineContent,
    private var listener: OfflineContentManagerListener?,
    private val eventEmitter: OfflineEventEmitter,
    context: Context,
    private val networkConnectionStateProvider: ConnectivityChecker,
    private val scopeProvider: ScopeProvider,
) : OfflineLicenseHandle {

    /**
     * Held as the application context in a nullable field so that release() can clear it; code
     * then reads it through appContext, which throws once it is cleared.
     */
    private var context: Context? = context.applicationContext
    /**
     * Computed once at construction through the appContext getter, so it relies on context being
     * initialized on the line above; the same value is passed to every DrmHelper call and to the
     * updater.
     */
    private val contentKey = UserAgentProvider.getUserAgent(appContext)
    private var released = false

    private val scope = scopeProvider.createMainScope("OfflineDrmLicenseManager")
    /**
     * Only the most recent renewal is tracked; setLicenseActive cancels the previous job before
     * starting a new one.
     */
    private var renewJob: Job? = null

    override val remainingOfflineLicenseDuration: DrmLicenseInformation
        @Synchronized get() {
            // Reads the stored license id and queries its key status; with no stored id the result
            // is a zero duration.
            ensureNotReleased()
            return getLicenseInformation(DrmLicenseFile(offlineContent.getDrmFile()).read())
        }

    @Synchronized
    override fun release() {
        ensureNotReleased()

        // Set before cancelling the scope so that notifyDrmLicenseUpdatedIfActive skips the
        // listener for any renewal that finishes afterwards.
        released = true
        scope.cancel()
        this.context = null
        listener = null
    }

    @Synchronized
    override fun releaseLicense() {
        ensureNotReleased()

        try {
            val drmLicenseFile = offlineContent.getDrmFile().getFileHandle()
            // With no stored license id there is nothing to release, so the method returns without
            // emitting an event or notifying the listener.
            val drmId = drmLicenseFile.read() ?: return

            val drmConfig = offlineContent.sourceConfig.drmConfig
            if (drmConfig == null) {
                val errorCode = OfflineErrorCode.DrmUnsupported
                val message = MessageFormatter.format(appContext, errorCode)
                eventEmitter.emit(OfflineEvent.Error(errorCode, message))
                return
            }

            // A failed server-side release is only reported as a warning; execution still reaches
            // close() and the listener notification below.
            try {
                DrmHelper.releaseLicense(drmId, drmConfig, contentKey, sourceWarningCallback)
            } catch (e: DrmSession.DrmSessionException) {
                eventEmitter.emit(
                    OfflineEvent.Warning(
                        OfflineWarningCode.DrmLicenseReleaseFailed,
                        DrmHelper.RELEASE_FAILED_MESSAGE + " Reason: " + e.message,
                    ),
                )
                OfflineLogger.getLogger().log(DrmHelper.RELEASE_FAILED_MESSAGE, e)
                e.printStackTrace()
            }

            // Runs after both a successful and a failed server release, so the listener is
            // notified in either case.
            drmLicenseFile.close()
            notifyDrmLicenseUpdated()
        } catch (e: UnsupportedDrmException) {
            val errorCode = OfflineErrorCode.DrmGeneral
            val message = MessageFormatter.format(appContext, errorCode, e.message ?: "")
            eventEmitter.emit(OfflineEvent.Error(errorCode, message, e))
        } catch (e: IOException) {
            val errorCode = OfflineErrorCode.FileAccessDenied
            val message = MessageFormatter.format(appContext, errorCode, offlineContent.getContentDataFile().path)
            eventEmitter.emit(OfflineEvent.Error(errorCode, message))
        }
    }

    /**
     * Forwards messages from the license updater as Info events.
     */
    private val sourceListener = object : WarningSink {
        override fun onMessage(message: String) {
            emitInfo(message)
        }
    }

    private fun emitInfo(message: String) {
        val infoMessage = message
        eventEmitter.emit(OfflineEvent.Info(infoMessage))
    }

    private val offlineWarningCallback: (OfflineWarningCode, String) -> Unit = { code, message -> eventEmitter.emit(OfflineEvent.Warning(code, message)) }
    /**
     * Source warning codes are converted to offline warning codes, so every warning from DrmHelper
     * and the updater reaches the emitter as an OfflineEvent.Warning.
     */
    private val sourceWarningCallback: (SourceWarningCode, String) -> Unit = { warningCode, message -> offlineWarningCallback(warningCode.toOfflineWarningCode(), message) }

    private fun notifyDrmLicenseUpdated() {
        listener?.onDrmLicenseUpdated(offlineContent.sourceConfig)
    }

    private fun ensureNotReleased() {
        check(!released) { "You must not use the OfflineContentManager after it has been released." }
    }

    private val appContext: Context
        get() = checkNotNull(context) { "You must not use the OfflineContentManager after it has been released." }

    /**
     * Used after a background renewal, because release() may have run while that renewal was in
     * progress.
     */
    private fun notifyDrmLicenseUpdatedIfActive() {
        if (!released) {
            notifyDrmLicenseUpdated()
        }
    }

    @Synchronized
    override fun setLicenseActive(isActive: Boolean) {
        ensureNotReleased()

        // The network is checked synchronously, so the caller gets NoConnectionException
        // immediately instead of an error event from the background job.
        if (!networkConnectionStateProvider.isNetworkAvailable()) {
            throw NoConnectionException("No network connection available")
        }

        renewJob?.cancel()
        renewJob = scope.launch { updateDrm(isActive) }
    }

    @Synchronized
    fun getLicenseInformation(drmId: ByteArray?): DrmLicenseInformation {
        // The DRM config is checked before the null id, so missing config throws even when no
        // license is stored. With config present and drmId null, the result is (0, 0). Media3
        // exceptions are wrapped into the player's API exceptions, which keep only the cause.
        try {
            ensureNotReleased()

            val drmConfig = offlineContent.sourceConfig.drmConfig
                ?: throw com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException("Only Widevine DRM protection is supported")

            if (drmId == null) {
                return DrmLicenseInformation(0L, 0L)
            }

            val keyStatus = DrmHelper.queryKeyStatus(drmId, drmConfig.licenseUrl, contentKey)
            return DrmLicenseInformation(keyStatus.first, keyStatus.second)
        } catch (e: DrmSession.DrmSessionException) {
            throw DrmSessionException(e.cause)
        } catch (e: UnsupportedDrmException) {
            throw com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException(e.cause)
        }
    }

    private suspend fun updateDrm(updateFromNetwork: Boolean) {
        try {
            // The license update, including any network request, runs on the IO dispatcher; the
            // listener notification below runs back on the main scope.
            val drmWasUpdated = withContext(scopeProvider.dispatchers.io) {
                val offlineLicenseUpdater = OfflineLicenseUpdater(
                    offlineContent,
                    contentKey,
                    updateFromNetwork,
                    null,
                    sourceWarningCallback = sourceWarningCallback,
                    sourceListener = sourceListener,
                    offlineWarningCallback = offlineWarningCallback,
                    context = appContext,
                )
                return@withContext offlineLicenseUpdater.updateLicense()
            }

            if (drmWasUpdated) notifyDrmLicenseUpdatedIfActive()
        } catch (e: DrmSession.DrmSessionException) {
            // If this job was cancelled by a newer setLicenseActive call or by release(), this
            // throws CancellationException, so a superseded run emits no error event.
            coroutineContext.ensureActive()

            val errorCode = OfflineErrorCode.DrmGeneral
            val message = MessageFormatter.format(appContext, errorCode, e.message ?: "")
            eventEmitter.emit(OfflineEvent.Error(errorCode, message, e))
        } catch (e: IOException) {
            coroutineContext.ensureActive()

            val errorCode = OfflineErrorCode.FileAccessDenied
            val message = MessageFormatter.format(appContext, errorCode, offlineContent.getContentDataFile().path)
            eventEmitter.emit(OfflineEvent.Error(errorCode, message))
        } catch (e: UnsupportedDrmException) {
            coroutineContext.ensureActive()

            val errorCode = OfflineErrorCode.DrmUnsupported
            val message = MessageFormatter.format(appContext, errorCode)
            eventEmitter.emit(OfflineEvent.Error(errorCode, message, e))
        } catch (e: InterruptedException) {
            // An interrupted update is reported only as a warning, not as an error.
            eventEmitter.emit(OfflineEvent.Warning(OfflineWarningCode.DrmGeneral, "DRM license update was canceled."))
            e.printStackTrace()
        }
    }

}
