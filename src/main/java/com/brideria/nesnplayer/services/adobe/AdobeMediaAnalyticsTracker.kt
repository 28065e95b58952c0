/*
 * Reports video playback to Adobe Media analytics. The static init sets up the Adobe SDK for the
 * application, and each instance creates its own MediaTracker when constructed. trackSessionStart
 * reads adobeEventsDataOverride, so that field must be set first; while it is null the call does
 * nothing. Play, pause, playhead, end and complete calls then go to the same tracker. After
 * destroyTracker the tracker is null and is never recreated, so later tracking calls send nothing.
 */
package com.brideria.nesnplayer.services.adobe

import android.app.Application
import android.util.Log
import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Assurance
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.InvalidInitException
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.getM_D_YYYY_HH_MM_SS
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * A Class that takes care of tracking media playback actions in Adobe Analytics.
 */
open class AdobeMediaAnalyticsTracker {

    companion object {
        private const val TAG = "AdobeMediaAnalyticsTracker"
        /**
         * Will initialize the Adobe SDK, register its extensions and apply the media configuration.
         */
        @JvmStatic
        fun init(app: Application) {
            // These media settings are captured by the start callback and applied after the app ID
            // configuration there.
            val configData = HashMap<String, String>()
            configData["media.channel"] = "NESN"
            configData["media.playerName"] = "NESN-AndroidPhone"
            configData["media.collectionServer"] = "media-collection.example"

            MobileCore.setApplication(app)

            MobileCore.setLogLevel(LoggingMode.DEBUG)
            // If any registration throws InvalidInitException, the remaining registrations and
            // MobileCore.start are skipped and the failure is only logged, leaving analytics
            // unconfigured.
            try {
                Analytics.registerExtension()
                Assurance.registerExtension()
                Media.registerExtension()
                UserProfile.registerExtension()
                Lifecycle.registerExtension()
                Signal.registerExtension()
                Identity.registerExtension()
                MobileCore.start(object : AdobeCallback<Any?> {
                    override fun call(o: Any?) {
                        // Runs only once the core has started, reading the app ID from remote
                        // config at that moment.
                        MobileCore.configureWithAppID(RemoteConfig.analyticsAppId)
                        MobileCore.updateConfiguration(configData)
                    }
                })
            } catch (e: InvalidInitException) {
                Log.e(TAG, "Adobe Analytics setup failed with error: " + e.message)
            }
        }
    }

    /**
     * Sole source of session metadata for trackSessionStart; it must be set before that call.
     */
    var adobeEventsDataOverride: AdobeMediaAnalyticsDataOverride? = null
    private var mediaTracker: MediaTracker? = null
    private var mediaObject: HashMap<String, Any>? = null
    private var contextData: MutableMap<String, String>? = null

    init {

        mediaTracker = Media.createTracker()

    }

    /**
     * The media object and the context data carry mostly the same keys, but name goes only into
     * the media object, while mvpd and the app version go only into the context data.
     */
    fun trackSessionStart() {

        adobeEventsDataOverride?.run {
            val contentName = mediaName
            val id = mediaUid
            val length = mediaDuration
            val streamType = streamType
            // A fresh map for each session, so values from an earlier session do not carry over.
            contextData = mutableMapOf()
            mediaObject = createMediaObject(contentName, id, length, streamType)

            mediaObject?.put(
                    AdobeMediaAnalyticsDataOverride.PLAYER_NAME_NAME,
                    AdobeMediaAnalyticsDataOverride.PLAYER_NAME
            )
            mediaObject?.put(AdobeMediaAnalyticsDataOverride.SHOW, show)
            mediaObject?.put(AdobeMediaAnalyticsDataOverride.NETWORK, network)
            mediaObject?.put(AdobeMediaAnalyticsDataOverride.NAME, name)
            mediaObject?.put(AdobeMediaAnalyticsDataOverride.FEED, feed)

            contextData?.put(
                    AdobeMediaAnalyticsDataOverride.PLAYER_NAME_NAME,
                    AdobeMediaAnalyticsDataOverride.PLAYER_NAME
            )
            contextData?.put(AdobeMediaAnalyticsDataOverride.SHOW, show)
            contextData?.put(AdobeMediaAnalyticsDataOverride.NETWORK, network)
            contextData?.put(AdobeMediaAnalyticsDataOverride.MVPD_NAME, mvpd)
            contextData?.put(AdobeMediaAnalyticsDataOverride.FEED, feed)
            contextData?.put(AdobeMediaAnalyticsDataOverride.APP_VERSION, "1.9.0")

            mediaTracker?.trackSessionStart(mediaObject, contextData)
            // Sent straight after the session start, so the session opens in a buffering state
            // until trackPlay is called.
            mediaTracker?.trackEvent(Media.Event.BufferStart, mediaObject, contextData)
            Log.d(TAG, "trackSessionStart")

        }

    }


    fun trackPlay() {
        mediaTracker?.trackPlay()
        Log.d(TAG, "trackSessionPlay")

    }

    fun trackPause() {
        mediaTracker?.trackPause()
        Log.d(TAG, "trackSessionPause")

    }


    fun trackSessionEnd() {
        mediaTracker?.trackSessionEnd()
        Log.d(TAG, "trackSessionEnd")

    }

    /**
     * Reports that playback reached the end of the content, which is separate from
     * trackSessionEnd.
     */
    fun trackSessionComplete() {
        mediaTracker?.trackComplete()
    }


    /**
     * Only drops references; the tracker is not recreated, so this instance cannot report again
     * even if new metadata is set.
     */
    fun destroyTracker() {
        adobeEventsDataOverride = null
        mediaTracker = null
        mediaObject = null
        contextData = null
    }


    /**
     * For VoD, time is in milliseconds and is sent as whole seconds, so 90500 becomes 90. For live
     * streams, the playhead is the number of seconds elapsed since the UTC start date and time.
     */
    fun updateCurrentPlayhead(
        startTime: String,
        startDate: String,
        time: Long?,
        isVoD: Boolean
    ) {
        if (isVoD) {
            // A null time sends no update.
            time?.let {
                mediaTracker?.updateCurrentPlayhead(TimeUnit.MILLISECONDS.toSeconds(it))
            }
        } else {
            //for live stream
            val currentDate = Date()
            val currentMilSec = currentDate.time

            val currentSeconds = TimeUnit.MILLISECONDS.toSeconds(currentMilSec)

            // The combined "date time" string must match this pattern, otherwise parse throws
            // ParseException.
            val dateFormat =
                SimpleDateFormat(getM_D_YYYY_HH_MM_SS())
            // The start strings are read as UTC, while Date.time is already epoch milliseconds, so
            // both sides share one reference point.
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val formattedData = dateFormat.parse("$startDate $startTime")
            var passedSeconds: Long? = null
            val milliseconds: Long? = formattedData?.time
            if (milliseconds != null) {
                passedSeconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds)
            }

            // Both values are whole seconds since the epoch; for example, a start of 10000 and a
            // current time of 13725 give a playhead of 3725. A start time in the future gives a
            // negative value.
            val result = currentSeconds - passedSeconds!!

            Log.d("mytag", "result is$result")
            mediaTracker?.updateCurrentPlayhead(result)

        }
    }

    /**
     * Create the media object.
     */
    private fun createMediaObject(
        name: String,
        mediaId: String,
        length: Double,
        streamType: String
    ): HashMap<String, Any> {
        // The media type is always Video, whatever the stream type.
        return Media.createMediaObject(
                name,
                mediaId,
                length,
                streamType,
                Media.MediaType.Video
        )
    }
}
