/*
 * Holds the per-stream metadata that AdobeMediaAnalyticsTracker reads when it starts a media
 * session, plus the key strings under which those values are sent.
 */
package com.brideria.nesnplayer.services.adobe

import java.util.HashMap

class AdobeMediaAnalyticsDataOverride {


    var mediaDuration: Double = 0.0
    val EMPTY_STRING = ""
    var series: String = ""
    var mediaName: String = ""
    var mediaUid: String = ""
    var streamType: String = ""
    var mvpd = ""
    var network = ""
    var show = ""
    var name = ""
    var length = ""
    val player_name: String = PLAYER_NAME
    var feed = ""
    var mediaContextData: HashMap<String, String>? = null
    private var activeAdBreakPosition: Long = 0
    /**
     * Increments before returning, so the first call gives 1 and the next 2; the count never
     * resets within one instance.
     */
    fun getAdBreakPosition(): Long {
        activeAdBreakPosition += 1
        return activeAdBreakPosition
    }


    companion object {
        const val NETWORK = "a.media.network"
        const val NAME = "name"
        const val PLAYER_NAME_NAME = "media.playerName"
        const val PLAYER_NAME = "NESN-AndroidPhone"
        const val MVPD_NAME = "a.media.pass.mvpd"
        const val SHOW = "a.media.show"
        const val FEED = "a.media.feed"
        const val APP_VERSION = "appVersion"
    }
}
