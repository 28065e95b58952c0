/*
 * Implements OfflineContentManager by forwarding each content or license call either to an
 * OfflineSourceController or to an OfflineLicenseHandle, and each event subscription to an
 * OfflineEventEmitter. After release, on, off and next return without reaching the emitter, while
 * the other calls keep forwarding to the released components.
 */
package com.bitmovin.player.core.offline5

import com.bitmovin.player.api.event.OfflineEvent
import com.bitmovin.player.api.offline.DrmLicenseInformation
import com.bitmovin.player.api.offline.OfflineContentManager
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.core.events.OfflineEventEmitter
import kotlin.reflect.KClass

internal class ReleasableOfflineContentManager(
    private val offlineDrmLicenseManager: OfflineLicenseHandle,
    private val offlineDownloadManager: OfflineSourceController,
    private val eventEmitter: OfflineEventEmitter,
) : OfflineContentManager {
    /**
     * Set once by release and never cleared, so event subscriptions are refused for the rest of
     * this object's life.
     */
    private var released = false

    override fun deleteAll() {
        offlineDownloadManager.deleteAll()
    }

    override fun downloadLicense() {
        offlineDrmLicenseManager.setLicenseActive(false)
    }

    override fun getOfflineSourceConfig(): OfflineSourceConfig {
        return offlineDownloadManager.offlineSourceConfig
    }

    override fun getOptions() {
        offlineDownloadManager.options
    }

    override fun getRemainingOfflineLicenseDuration(): DrmLicenseInformation? {
        return offlineDrmLicenseManager.remainingOfflineLicenseDuration
    }

    override fun getUsedStorage(): Long {
        return offlineDownloadManager.usedStorage
    }

    override fun process(offlineContentOptions: OfflineContentOptions) {
        offlineDownloadManager.process(offlineContentOptions)
    }

    override fun release() {
        // The flag is set before the components are released, and the license handle is released
        // before the source controller.
        this.released = true
        offlineDrmLicenseManager.release()
        offlineDownloadManager.release()
    }

    override fun releaseLicense() {
        offlineDrmLicenseManager.releaseLicense()
    }

    override fun renewOfflineLicense() {
        offlineDrmLicenseManager.setLicenseActive(true)
    }

    override fun resume() {
        offlineDownloadManager.resume()
    }

    override fun suspend() {
        offlineDownloadManager.suspend()
    }

    override fun <T : OfflineEvent> next(eventClass: KClass<T>, action: (eventClass: T) -> Unit) {
        // Once released, registrations are dropped silently instead of throwing, so the action is
        // never invoked.
        if (released) return
        eventEmitter.next(eventClass, action)
    }

    override fun <T : OfflineEvent> off(eventClass: KClass<T>, action: (eventClass: T) -> Unit) {
        if (released) return
        eventEmitter.off(eventClass, action)
    }

    override fun <T : OfflineEvent> on(eventClass: KClass<T>, action: (eventClass: T) -> Unit) {
        if (released) return
        eventEmitter.on(eventClass, action)
    }

    /**
     * This overload removes the action without a class filter; like the others, it does nothing
     * after release.
     */
    override fun <T : OfflineEvent> off(action: (T) -> Unit) {
        if (released) return
        eventEmitter.off(action)
    }
}
