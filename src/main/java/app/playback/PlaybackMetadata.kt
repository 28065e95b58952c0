/*
 * Holds the metadata that describes a playback asset and its viewer, with defaults for ad, privacy
 * and device parameters. Device, platform, app and ad-tracking fields are not passed in; they are
 * set once at construction from fixed strings, Build, RemoteConfigHolder and AdTrackingState.
 * equals and hashCode are written out over the 24 constructor parameters only, so those body
 * fields play no part in comparison or hashing.
 */
package app.playback

import android.os.Build
import app.playback2.AdTrackingState
import config.RemoteConfigHolder

/**
 * Parameters without a default, including the nullable isDAIRequested, must be passed by every
 * caller, even when the value is null.
 */
data class PlaybackMetadata(
    val assetId: String,
    val assetName: String,
    val shortAssetName: String,
    val shortAssetTitle: String,
    val titleCode: String,
    val contentType: String,
    val userId: String?,
    val subscriberType: String?,
    val dtcType: String = "none",
    val mvpdId: String = "none",
    val dur: Int = 0,
    val isLive: Boolean = true,
    val connectionType: String = "wifi",
    val country: String = "us",
    val state: String = "",
    val usPrivacy: String = "1ynn",
    val affiliate: String = "none",
    val width: String = "300",
    val height: String = "250",
    val deviceId: String = "",
    val startTime: Long = -1,
    val endTime: Long = -1,
    val isCDVRActive: Boolean = false,
    val isDAIRequested: Boolean?
) {

    val deviceType: String = "mobile"
    val brand: String = Build.BRAND
    val manufacturer: String = Build.MANUFACTURER
    /**
     * Build.MODEL reaches Kotlin as a platform type, so the elvis keeps model non-null if the
     * platform reports null.
     */
    val model: String = Build.MODEL ?: ""
    val platform: String = "android"
    val appId: String = "example-android"
    val osVersion: String = "Android 8.3.0"
    val appPackage: String = "com.example.sportsapp"
    /**
     * Uses the fixed store link when the remote API, its app URLs or the store URL is null. The
     * value is read once per instance, so later config changes do not reach existing objects.
     */
    val storeUrl: String = RemoteConfigHolder.remoteApi?.appUrls?.appStoreUrl ?: "https://play.google.com/store/apps/details?id=com.example.sportsapp"

    /**
     * Both values are read from AdTrackingState at construction, so each instance keeps the state
     * from the moment it was built.
     */
    val isCastEnabled: Boolean = AdTrackingState.limitAdTracking
    val castAppId: String = AdTrackingState.adId
    val isAuthenticated: Boolean = true

    /**
     * Computed once from isLive: true gives "live" and false gives "vod". isLive defaults to true,
     * so an unset value yields "live".
     */
    val assetKind = if (isLive) "live" else "vod"

    /**
     * Compares the constructor parameters one by one in declaration order. Body properties such as
     * storeUrl or castAppId are ignored, so two equal instances may still differ in them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybackMetadata) return false
        if (assetId != other.assetId) return false
        if (assetName != other.assetName) return false
        if (shortAssetName != other.shortAssetName) return false
        if (shortAssetTitle != other.shortAssetTitle) return false
        if (titleCode != other.titleCode) return false
        if (contentType != other.contentType) return false
        if (userId != other.userId) return false
        if (subscriberType != other.subscriberType) return false
        if (dtcType != other.dtcType) return false
        if (mvpdId != other.mvpdId) return false
        if (dur != other.dur) return false
        if (isLive != other.isLive) return false
        if (connectionType != other.connectionType) return false
        if (country != other.country) return false
        if (state != other.state) return false
        if (usPrivacy != other.usPrivacy) return false
        if (affiliate != other.affiliate) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (deviceId != other.deviceId) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (isCDVRActive != other.isCDVRActive) return false
        if (isDAIRequested != other.isDAIRequested) return false
        return true
    }

    /**
     * Folds the same 24 parameters as equals with the 31 multiplier, using 0 for a null userId,
     * subscriberType or isDAIRequested, so equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = assetId.hashCode()
        result = 31 * result + assetName.hashCode()
        result = 31 * result + shortAssetName.hashCode()
        result = 31 * result + shortAssetTitle.hashCode()
        result = 31 * result + titleCode.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (subscriberType?.hashCode() ?: 0)
        result = 31 * result + dtcType.hashCode()
        result = 31 * result + mvpdId.hashCode()
        // dur is already an Int, so it is added directly instead of through hashCode.
        result = 31 * result + dur
        result = 31 * result + isLive.hashCode()
        result = 31 * result + connectionType.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + usPrivacy.hashCode()
        result = 31 * result + affiliate.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + isCDVRActive.hashCode()
        result = 31 * result + (isDAIRequested?.hashCode() ?: 0)
        return result
    }

}
