/*
 * A process-wide singleton that builds offline content managers and holds the shared offline
 * settings. create builds one main-looper event emitter, registers the error mapper on it, and
 * wraps an OfflineContent, a ConnectivityChecker, a DRM license manager and a download manager in
 * a ReleasableOfflineContentManager. Every manager it creates shares the single scope provider
 * held here. The download manager receives the license manager's remaining-duration function and
 * the current downloadServiceClass. reloadConfiguration stores a new OfflineConfig and sends a
 * reload action to that service class.
 */
package com.bitmovin.player.core.offline5

import android.content.Context
import android.os.Handler
import com.bitmovin.player.api.offline.OfflineConfig
import com.bitmovin.player.api.offline.OfflineContentManager
import com.bitmovin.player.api.offline.OfflineContentManagerListener
import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.base.scope.DefaultScopeProvider
import com.bitmovin.player.core.events.DefaultOfflineEventEmitter
import com.bitmovin.player.core.events.OfflineEventEmitter
import com.bitmovin.player.core.media.ComponentFactoryProvider
import com.bitmovin.player.offline.OfflineContent
import com.bitmovin.player.offline.service.BitmovinDownloadService
import com.bitmovin.player.offline.service.OfflineDownloadManager

internal object OfflineContentManagerFactory {
    /**
     * This scope provider lives as long as the object does and is reused by every manager that
     * create returns.
     */
    private val scope = DefaultScopeProvider()

    fun create(
        sourceConfig: SourceConfig,
        location: String,
        id: String,
        listener: OfflineContentManagerListener,
        context: Context,
        resourceIdentifierCallback: ResourceIdentifierCallback?,
    ): OfflineContentManager {
        // offline events are dispatched on the main looper
        val offlineEventEmitter: OfflineEventEmitter = DefaultOfflineEventEmitter(Handler(context.mainLooper))
        // The error listener is registered before any component exists, so errors they emit while
        // being built are already mapped to the caller's listener.
        OfflineEventMapper.registerOfflineErrorListener(offlineEventEmitter, sourceConfig, listener)
        val offlineContent = OfflineContent(sourceConfig, location, id, resourceIdentifierCallback)
        val checker = ConnectivityChecker(context)
        // The checker and emitter passed here are the same instances given to the download
        // manager, so both components see the same connectivity state and event stream.
        val drmLicenseHandler = OfflineDrmLicenseManager(
            offlineContent,
            listener,
            offlineEventEmitter,
            context,
            checker,
            scope,
        )
        // A method reference gives the download manager read access to the remaining license
        // duration without holding the DRM manager itself.
        val downloadManager =
            OfflineDownloadManager(
                offlineContent,
                listener,
                offlineEventEmitter,
                context,
                downloadServiceClass,
                checker,
                drmLicenseHandler::getRemainingOfflineLicenseDuration,
                scope,
            )

        return ReleasableOfflineContentManager(
            drmLicenseHandler,
            downloadManager,
            offlineEventEmitter
        )
    }

    /**
     * Stays null until the class is first read or set; once it is non-null, it fixes the service
     * class for the rest of the process.
     */
    private var downloadServiceClassOrNull: Class<out BitmovinDownloadService>? = null
    var downloadServiceClass: Class<out BitmovinDownloadService>
        get() = downloadServiceClassOrNull ?: BitmovinDownloadService::class.java.also {
            downloadServiceClassOrNull = it
        }
        set(value) {
            when (val previousValue = downloadServiceClassOrNull) {
                // Accepts the first assignment, or a repeat of the class already stored. Setting
                // the same subclass twice passes, while a second, different class falls to the
                // throw.
                null, value -> {  // NO-OP
                }

                else -> throw IllegalArgumentException(
                    "Using different download services is not allowed. " +
                            "Already set to ${previousValue.simpleName}"
                )
            }

            downloadServiceClassOrNull = value
        }

    var offlineConfig: OfflineConfig = OfflineConfig()
        private set

    fun reloadConfiguration(context: Context, offlineConfig: OfflineConfig) {
        // The field is updated before the intent is sent, so it already holds the new value when
        // the service receives the action.
        this.offlineConfig = offlineConfig
        val serviceIntent = ComponentFactoryProvider.componentFactory.createIntent(context, downloadServiceClass)
        serviceIntent.apply {
            // A custom action string that is not one of DownloadService's own ACTION_ constants.
            action = "com.bitmovin.player.downloadService.action.RELOAD_CONFIGURATION"
        }
        context.startService(serviceIntent)
    }

}
