/*
 * Reports media playback sessions through a media tracker that each AnalyticsTracker gets from
 * Media.createTracker when it is built. The player screen sets config first, trackSessionStart
 * turns it into a media object plus context data, and trackSessionEnd closes the session. Both
 * calls go through the nullable tracker with safe calls, so a null tracker leaves only the log
 * line. AdobeSetup.initialize is separate: it binds MobileCore to the application, registers the
 * SDK extensions and starts the core with a fixed media configuration map.
 */
package analytics

import android.app.Application
import android.content.Context
import android.util.Log
import adobe.AdobeMediaInfo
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
import com.amplifyframework.rx.CapturedValueCallback
import config.RemoteConfigHolder

class AnalyticsTracker {

    /**
     * May be null; every use goes through ?. so a missing tracker makes start and end calls do
     * nothing.
     */
    var mediaTracker: MediaTracker? = Media.createTracker();
    var extras: LinkedHashMap<String, Any>? = null;
    var params: HashMap<String, Any>? = null

    /**
     * Starts the media session from the details the player screen put in config; nothing without
     * them. Shown and program names, network and category go along as context data.
     */
    fun trackSessionStart(context: Context) {
        val info = config ?: return
        // Only a contentType equal to "live" in any letter case, such as "LIVE", gives "live";
        // every other value is sent as "vod".
        val streamType = if (info.contentType.equals("live", ignoreCase = true)) "live" else "vod"
        // A missing name or asset id is sent as an empty string, and the duration is converted to
        // Double as the SDK needs.
        val mediaObject = Media.createMediaObject(info.mediaName ?: "", info.assetId ?: "",
            info.duration.toDouble(), streamType, Media.MediaType.Video)
        // Optional fields are added only when non-null, so an absent value means a missing key,
        // not an empty entry.
        val contextData = HashMap<String, String>()
        info.showName?.let { contextData["a.media.show"] = it }
        info.network?.let { contextData["a.media.network"] = it }
        info.programName?.let { contextData["programName"] = it }
        info.contentCategory?.let { contextData["a.media.genre"] = it }
        contextData["appName"] = context.packageName
        mediaTracker?.trackSessionStart(mediaObject, contextData)
        Log.d("AdobeMediaAnalyticsTracker", "trackSessionStart")
    }

    /**
     * Ends whatever session the tracker holds, without checking config or whether a start was
     * sent.
     */
    fun trackSessionEnd() {
        mediaTracker?.trackSessionEnd();
        Log.d("AdobeMediaAnalyticsTracker", "trackSessionEnd");

    }


    class AdobeSetup {
        companion object {
            @JvmStatic
            fun initialize(application: Application) {
            // Fixed media settings passed to MobileCore.start below, wrapped in
            // CapturedValueCallback.
            val analyticsConfig = hashMapOf(
                "media.channel" to "ExampleChannel",
                "media.collectionServer" to "collection.hb-api.example",
                "media.appVersion" to "8.3.0",
                "media.playerName" to "ExampleChannel-AndroidPhone",
                "media.appBuild" to "1722058799"
            )

            // The core gets the application before any extension is registered.
            MobileCore.setApplication(application);

            MobileCore.setLogLevel(LoggingMode.DEBUG)
            // If one registration throws InvalidInitException, the rest and MobileCore.start are
            // skipped, and the error is only logged, not rethrown.
            try {
                Analytics.registerExtension()
                Assurance.registerExtension()
                Media.registerExtension()
                UserProfile.registerExtension()
                Lifecycle.registerExtension()
                Signal.registerExtension()
                Identity.registerExtension()
                MobileCore.start(CapturedValueCallback(analyticsConfig))
            } catch (exception: InvalidInitException) {
                Log.e("AdobeMediaAnalyticsTracker", "Adobe Analytics setup failed with error: ${exception.message}")
            }

            }
        }
    }

    /**
     * Must be set before trackSessionStart; while it is null that call returns without starting a
     * session.
     */
    var config: AdobeMediaInfo? = null


}
