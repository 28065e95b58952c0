/*
 * Ties a download service to the player license check. Construction reads the license key and
 * throws LicenseKeyMissingException when there is none. It then builds a licensing service wired
 * to an event emitter on the main looper, registers listeners, starts validation and sets the
 * OfflineDownloadRegistry downloads flag from the current status. A LicenseKeyNotFound or
 * LicenseAuthenticationFailed error turns downloads off, posts a notification if a channel id was
 * given and calls onIdle on the service. A LicenseValidated event recomputes the flag and sends
 * ACTION_INIT to the service. isGranted reads the licensing service's status, and release disposes
 * of that service.
 */
package com.bitmovin.player.core.offline5

import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import androidx.core.app.NotificationCompat
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.offline.DownloadService
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.exception.LicenseKeyMissingException
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.base.scope.DefaultScopeProvider
import com.bitmovin.player.core.errors.ErrorEmitter
import com.bitmovin.player.core.events.DefaultPlayerEventEmitter
import com.bitmovin.player.core.license.BitmovinLicenseProvider
import com.bitmovin.player.core.licensing.DefaultLicensingService
import com.bitmovin.player.core.licensing.LicenseStatus
import com.bitmovin.player.core.offline2.OfflineDownloadRegistry
import com.bitmovin.player.core.playback.LicenseKeyHolder
import com.bitmovin.player.core.playback.LicenseScopeHolder
import com.bitmovin.player.core.playback.PlayerSdkConfig
import com.bitmovin.player.core.player.readLicenseKey
import com.brideria.nesnplayer.R

internal class LicenseErrorHandler(
    context: Context,
    private val downloadService: DownloadService,
    private val channelId: String?,
    private val licenseErrorNotificationId: Int,
) : BitmovinLicenseProvider {
    private val appContext = context.applicationContext
    private val mainLooper = appContext.mainLooper
    /**
     * The emitter, ErrorEmitter and licensing service all share this one emitter, so events raised
     * during validation reach the listeners registered in init.
     */
    private val eventEmitter = DefaultPlayerEventEmitter(Handler(mainLooper))
    private val notificationHelper = ErrorEmitter(appContext, eventEmitter)
    private val licenseHelper = PlayerSdkConfig(appContext, PlayerConfig())
    /**
     * The key is read once at construction, so no handler exists without one.
     */
    private val licenseKeyHolder = LicenseKeyHolder(
        readLicenseKey(appContext) ?: throw LicenseKeyMissingException()
    )
    /**
     * The same scope provider is handed both to the licensing service and to its
     * LicenseScopeHolder.
     */
    private val scopeProvider = DefaultScopeProvider()
    private val licenseController = DefaultLicensingService(
        scopeProvider,
        eventEmitter,
        licenseKeyHolder,
        licenseHelper,
        notificationHelper,
        LicenseScopeHolder(scopeProvider),
    )

    init {
        // Listeners go in before validation starts, so an Error or LicenseValidated event raised
        // by validateLicense finds them in place.
        registerEventListeners()
        licenseController.validateLicense()
        // If validation has not reached Granted yet, this stores false; the LicenseValidated
        // listener sets the flag again later.
        OfflineDownloadRegistry.setDownloadsEnabled(isGranted())
    }

    private fun showLicenseErrorNotification() {
        // With a null channel id the error is still handled, but no notification is shown.
        val channelId = channelId ?: return

        val notificationBuilder = NotificationCompat.Builder(appContext, channelId)
            .apply {
                setSmallIcon(R.drawable.exo_legacy_controls_play)
                setContentTitle("License Error")
                setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText("Player license was denied")
                )
            }
            .build()

        val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (notificationBuilder != null) {
            // The fixed licenseErrorNotificationId means a repeated license error replaces the
            // earlier notification instead of adding another one.
            notificationManager.notify(licenseErrorNotificationId, notificationBuilder)
        } else {
            notificationManager.cancel(licenseErrorNotificationId)
        }
    }

    private fun registerEventListeners() {
        // Only the two license codes below react; any other error code falls through to the empty
        // branch.
        eventEmitter.on(PlayerEvent.Error::class) { event ->
            when (event.code) {
                // a rejected license disables downloads and idles the service
                PlayerErrorCode.LicenseKeyNotFound,
                PlayerErrorCode.LicenseAuthenticationFailed -> {
                    OfflineDownloadRegistry.setDownloadsEnabled(false)
                    showLicenseErrorNotification()
                    downloadService.onIdle()
                }
                else -> {}
            }
        }
        eventEmitter.on(PlayerEvent.LicenseValidated::class) {
            // The flag is recomputed from the status rather than set to true, so a validated but
            // not granted license keeps downloads off.
            OfflineDownloadRegistry.setDownloadsEnabled(isGranted())
            // The intent names the concrete runtime class of the service, so a subclass is
            // restarted rather than the DownloadService base.
            val startServiceIntent = DownloadService.getIntent(
                appContext,
                downloadService::class.java,
                DownloadService.ACTION_INIT,
            )
            // On recent Android versions, starting a service from the background can throw
            // IllegalStateException; here that is only logged, and the flag set above stays as it
            // is.
            try {
                downloadService.startService(startServiceIntent)
            } catch (illegalStateException: IllegalStateException) {
                Log.e("Bitmovin", "Could not reinit downloadService, after granted license")
                illegalStateException.printStackTrace()
            }
        }
    }

    fun release() {
        // The handler keeps its listeners after this call, but the licensing service they depend
        // on is disposed.
        licenseController.dispose()
    }

    override fun isGranted(): Boolean {
        return this.licenseController.status == LicenseStatus.Granted
    }
}
