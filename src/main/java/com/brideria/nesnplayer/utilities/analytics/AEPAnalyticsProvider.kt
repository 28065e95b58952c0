/*
 * Reports video playback to the Adobe media tracking extension. The constructor configures and
 * starts the Adobe SDK. startTracking then builds the media object and opens a session on a
 * tracker that is created on first use and kept for later videos. Player events arrive through
 * trackState, which routes each state to a private method that makes the matching tracker call,
 * reading ad, playhead and error details from the properties map. Every tracker call is null-safe,
 * so events sent before the first startTracking are dropped.
 */
package com.brideria.nesnplayer.utilities.analytics

import android.app.Application
import android.os.Build
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import com.adobe.marketing.mobile.MobileCore
import com.brightcove.player.model.Video
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.brideria.nesnplayer.auth.VideoAuth
import com.brideria.nesnplayer.extensions.d
import com.brideria.nesnplayer.extensions.e
import com.brideria.nesnplayer.extensions.filterMapStringAdEvent
import com.brideria.nesnplayer.extensions.filterMapStringDouble
import com.brideria.nesnplayer.extensions.filterMapStringString
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import com.brideria.nesnplayer.utilities.system.NESNSystemUtils

/**
 * Adobe analytics provider
 */
class AEPAnalyticsProvider(mApplication: Application, private val mVideoAuth: VideoAuth?) {
    /**
     * Stays null until the first startTracking; after that the same tracker serves each following
     * session.
     */
    private var mediaTracker: MediaTracker? = null
    /**
     * Holds the current video's media object; outside startTracking it is only written into debug
     * log messages.
     */
    private var mediaObject = hashMapOf<String, Any>()

    init {
        // The application is set before configuring with the remote-config app id. A failure while
        // registering extensions or starting is logged and not thrown, so construction goes on.
        MobileCore.setApplication(mApplication)
        MobileCore.configureWithAppID(RemoteConfig.analyticsAppId)
        MobileCore.setLogLevel(LoggingMode.ERROR)
        try {
            Media.registerExtension()
            Analytics.registerExtension()
            Identity.registerExtension()
            MobileCore.start(null)
        } catch (e: Exception) {
            e(message = "Initialization fail: $e")
        }
    }

    /**
     * Start tracking media object
     * @param video - Video object
     */
    fun startTracking(video: Video?) {
        // A missing video gives an empty name and id and a duration of 0. The stream type is
        // "live" whatever the video.
        mediaObject = Media.createMediaObject(
            video?.name ?: "",
            video?.id ?: "",
            video?.duration?.toDouble() ?: 0.toDouble(),
            "live",
            Media.MediaType.Video
        )
        createMediaTrackerIfNeeded()
        // The session starts with the metadata from getMediaMetadata as read at this moment,
        // including the current TV provider.
        mediaTracker?.trackSessionStart(mediaObject, getMediaMetadata())
    }

    /**
     * Track state
     * @param state - VideoPlayerState object
     * @param properties - Properties object
     */
    fun trackState(state: VideoPlayerState, properties: HashMap<String, Any>? = null) {
        // AD_BREAK_START and AD_BREAK_COMPLETE fall to the empty branch, so they are accepted but
        // report nothing.
        when (state) {
            VideoPlayerState.PLAY -> trackPlay()

            VideoPlayerState.PAUSE -> trackPause()

            VideoPlayerState.STOP -> trackStop()

            VideoPlayerState.COMPLETE -> trackComplete()

            VideoPlayerState.PROGRESS -> trackProgress(properties)

            VideoPlayerState.AD_START -> trackAdStart(properties)

            VideoPlayerState.AD_COMPLETE -> trackAdComplete()

            VideoPlayerState.ERROR -> trackError(properties)

            else -> {}
        }
    }

    /**
     * Create media tracker if needed
     */
    private fun createMediaTrackerIfNeeded() {
        if (mediaTracker == null) {
            mediaTracker = Media.createTracker()
        }
    }

    /**
     * Get media metadata
     * @return HashMap<String, String>
     */
    private fun getMediaMetadata(): HashMap<String, String> {
        val metaData = hashMapOf<String, String>()
        metaData["platform"] = "Android"

        metaData["os"] = Build.VERSION.BASE_OS
        // Version and build are fixed strings here, not read from the package at run time.
        // tvProvider is empty when there is no VideoAuth or no saved provider.
        metaData["appVersion"] = "4.6"
        metaData["appBuild"] = "1641315747"
        metaData["tvProvider"] = mVideoAuth?.getMvpdFromSharePrefs()?.displayName ?: ""
        metaData["adIdentifier"] = NESNSystemUtils.ADVERTISING_ID

        return metaData
    }

    /**
     * Create ad media object
     * @param properties - Properties object
     * @return HashMap<String, Any>
     */
    private fun createAdMediaObject(properties: HashMap<String, Any>?): HashMap<String, Any> {
        // Each value comes from the AdEvent stored under "adEvent" in the map returned by
        // filterMapStringAdEvent. When that entry is missing or is not an AdEvent, the ad id is
        // empty, the position is 1 and the duration is 0. Every ad is named pre-roll.
        val adId = (properties?.filterMapStringAdEvent()?.get("adEvent") as? AdEvent)?.ad?.adId
            ?: ""
        val adPosition = (properties?.filterMapStringAdEvent()?.get("adEvent") as? AdEvent)?.ad?.adPodInfo?.adPosition?.toLong()
            ?: 1.toLong()
        val duration = (properties?.filterMapStringAdEvent()?.get("adEvent") as? AdEvent)?.ad?.duration
            ?: 0.toDouble()
        return Media.createAdObject(
            "pre-roll", adId, adPosition, duration
        )
    }

    /**
     * Track play
     */
    private fun trackPlay() {
        d(message = "Adobe Tracking play for video: $mediaObject")
        mediaTracker?.trackPlay()
    }

    /**
     * Track pause
     */
    private fun trackPause() {
        d(message = "Adobe Tracking pause for video: $mediaObject")
        mediaTracker?.trackPause()
    }

    /**
     * Track stop
     */
    private fun trackStop() {
        d(message = "Adobe Tracking stop or complete for video: $mediaObject")
        // STOP ends the session; a new one opens only through startTracking.
        mediaTracker?.trackSessionEnd()
    }

    /**
     * Track complete
     */
    private fun trackComplete() {
        d(message = "Adobe Tracking complete for video: $mediaObject")
        mediaTracker?.trackComplete()
    }

    /**
     * Track progress
     * @param properties - Properties object
     */
    private fun trackProgress(properties: HashMap<String, Any>?) {
        // A missing playhead counts as 0, and positions of 0 or below are not sent, so the last
        // positive value sent stands.
        val playhead = (properties?.filterMapStringDouble()?.get("playheadPosition"))
            ?: 0.toDouble()
        if (playhead > 0.0) {
            mediaTracker?.updateCurrentPlayhead(playhead)
        }
    }

    /**
     * Track ad start
     * @param properties - Properties object
     */
    private fun trackAdStart(properties: HashMap<String, Any>?) {
        val adInfo = createAdMediaObject(properties)
        d(
            message = "Adobe Tracking ad start for video: $mediaObject, adInfo: $adInfo"
        )
        // Ad start carries the ad object and fresh metadata, while ad complete below sends
        // neither.
        mediaTracker?.trackEvent(Media.Event.AdStart, adInfo, getMediaMetadata())
    }

    /**
     * Track ad complete
     */
    private fun trackAdComplete() {
        d(message = "Adobe Tracking ad complete for video: $mediaObject")
        mediaTracker?.trackEvent(Media.Event.AdComplete, null, null)
    }

    /**
     * Track error
     * @param properties - Properties object
     */
    private fun trackError(properties: HashMap<String, Any>?) {
        // A missing message is reported as an empty string rather than skipped.
        val errorMessage = (properties?.filterMapStringString()?.get("errorMessage"))
            ?: ""
        d(
            message = "Adobe Tracking error for video: $mediaObject, errorMessage: $errorMessage"
        )
        mediaTracker?.trackError(errorMessage)
    }

    /**
     * VideoPlayerState. All states that can be tracked by the player.
     */
    enum class VideoPlayerState {
        PLAY,
        PAUSE,
        STOP,
        COMPLETE,
        PROGRESS,
        AD_BREAK_START,
        AD_BREAK_COMPLETE,
        AD_START,
        AD_COMPLETE,
        ERROR,
    }
}
