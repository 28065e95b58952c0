/*
 * Declares the offline download interface and its supporting types: the manager emits
 * OfflineEvent, takes options whose entries carry actions through process, and hands out a config
 * that plays the downloaded data.
 */
package com.bitmovin.player.api.offline

import com.bitmovin.player.api.deficiency.ErrorCode
import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.event.EventEmitter
import com.bitmovin.player.api.event.OfflineEvent
import com.bitmovin.player.api.offline.options.OfflineContentOptions
import android.os.Parcelable
import com.bitmovin.player.api.source.SourceConfig

/**
 * Downloads a source for offline playback and manages its DRM license.
 */
interface OfflineContentManager : EventEmitter<OfflineEvent> {
    /**
     * Returns Unit, so any options it reads reach callers by some way other than the return value.
     */
    fun getOptions()

    fun process(offlineContentOptions: OfflineContentOptions)

    /**
     * The result is an OfflineSourceConfig, which is a SourceConfig, so it can go wherever any
     * source config goes.
     */
    fun getOfflineSourceConfig(): OfflineSourceConfig

    fun getUsedStorage(): Long

    fun getRemainingOfflineLicenseDuration(): DrmLicenseInformation?

    fun downloadLicense()

    fun renewOfflineLicense()

    fun releaseLicense()

    fun suspend()

    fun resume()

    fun deleteAll()

    fun release()
}

/**
 * Hears of the state of an offline download.
 */
interface OfflineContentManagerListener {
    /**
     * Each call names its SourceConfig, so one listener can tell several sources apart.
     */
    fun onError(sourceConfig: SourceConfig, event: ErrorEvent)

    fun onDrmLicenseUpdated(sourceConfig: SourceConfig)
}

/**
 * The time left in seconds of an offline license and of its playback window.
 */
data class DrmLicenseInformation(val licenseDuration: Long, val playbackDuration: Long)

/**
 * An error of the offline module that is not a DRM error.
 */
data class OfflineErrorEvent(
    override val code: ErrorCode,
    override val message: String,
    override val data: Any? = null,
) : ErrorEvent

/**
 * Settings of the offline module: how many segments download at once.
 */
data class OfflineConfig(val maxSimultaneousSegmentDownloads: Int = 2)

/**
 * Conditions the device must meet for downloads to go on.
 */
enum class DeviceStateRequirement {
    Network,
    NetworkUnmetered,
    DeviceIdle,
    DeviceCharging,
    DeviceStorageNotLow,
}

/**
 * Maps the URL of a downloaded resource to the name it is stored under. It is parcelled with the
 * offline content, so implementations are [Parcelable].
 */
interface ResourceIdentifierCallback : Parcelable {
    /**
     * Must be Parcelable because the interface extends it, so an implementation needs
     * writeToParcel and a CREATOR to travel in a parcel.
     */
    fun resolveIdentifier(url: String): String
}
