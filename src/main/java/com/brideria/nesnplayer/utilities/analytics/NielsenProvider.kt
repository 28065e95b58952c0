/*
 * Sends channel, content and ID3 metadata to the object held in nielsenAppSDK, which init builds
 * from a JSON record of the app id and sfcode read from RemoteConfig. Callers drive the flow: play
 * sends channel info, loadContentMetaData and loadDtverMetaData send content records, stop and end
 * pass straight through, and onTimedMetaDataAvailable forwards matching ID3 tags. Each record
 * comes from a private helper that prints and swallows any JSONException. If init fails,
 * nielsenAppSDK stays null, and each forwarding call is then skipped by its safe call.
 */
package com.brideria.nesnplayer.utilities.analytics

import android.content.Context
import android.util.Log
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.getFormattedDateTime
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.getYYYYMMDD_HH_MM_SS
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.getYYYY_MM_DD_HH_MM_SS_SSSZ
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import com.nielsen.app.sdk.c_2
import com.nielsen.app.sdk.e_2
import org.json.JSONException
import org.json.JSONObject

class NielsenProvider(context: Context) : e_2 {
    companion object {
        const val APP_ID = "NIELSEN_APP_ID_PLACEHOLDER"
        const val SF_CODE = "dcr"
    }

    var nielsenAppSDK: c_2? = null
    private var lastPlayheadPosition: Long = -1

    init {
        lastPlayheadPosition = -1
        try {
            // JSONObject.put returns the same object, so the chained and the separate put both
            // fill one record.
            val appInfo = JSONObject()
                .put("appid",
                    RemoteConfig.nielsenAppId)
            appInfo.put("sfcode",
                RemoteConfig.nielsenSFCode)
            nielsenAppSDK = c_2(context, appInfo, this)
        } catch (e: JSONException) {
            // On failure nielsenAppSDK is left null.
            e.printStackTrace()
        }


    }

    /**
     * Logs every event at error level whatever its code; a null description is logged as the text
     * "null" through Kotlin's nullable toString.
     */
    override fun onAppSdkEvent(timestamp: Long, code: Int, description: String?) {
        Log.e("NielsenProvider Event", description.toString())
    }

    /**
     * Builds the record that play sends.
     */
    private fun channelInfo(channelName: String): JSONObject {
        val channelInfo = JSONObject()
        try {
            channelInfo.put("channelName", channelName)
            channelInfo.put("mediaURL", "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return channelInfo
    }

    /**
     * Every value is stored as a string, including length, and the channel name goes into the
     * program field.
     */
    private fun contentInfo(
        channelName: String,
        assetId: String,
        title: String,
        length: String,
        date: String
    ): JSONObject {
        val contentInfo = JSONObject()
        try {
            contentInfo.put("type", "content")
                .put("assetid", assetId)
                .put("length", length)
                .put("program", channelName)
                .put("title", title)
                .put("airdate", date)
                .put("isfullepisode", "y")
                .put("adloadtype", "2")
            Log.d("mytag", "video content info is" + contentInfo)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return contentInfo
    }

    /**
     * Returns null only if put throws; loadDtverMetaData hands that null on to loadMetadata
     * unchanged.
     */
    private fun loadDtvrContent(): JSONObject? {
        var contentInfo: JSONObject? = null
        try {
            contentInfo = JSONObject().put("type", "content")
                .put("adModel", "1")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return contentInfo
    }

    private fun preRollAdInfo(assetId: String, title: String): JSONObject {
        val preRollInfo = JSONObject()
        try {
            preRollInfo.put("type", "preroll")
                .put("assetid", assetId)
                .put("title", title)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return preRollInfo
    }

    fun play(channelName: String) {
        val channel = channelInfo(channelName)
        nielsenAppSDK?.play(channel)
    }

    fun loadContentMetaData(
        channelName: String, assetId: String, title: String,
        length: Int, date: String
    ) {
        // Reparses date from the pattern of getYYYY_MM_DD_HH_MM_SS_SSSZ into the pattern of
        // getYYYYMMDD_HH_MM_SS before it becomes the airdate field.
        val formatedDate = getFormattedDateTime(
            date,
            getYYYY_MM_DD_HH_MM_SS_SSSZ(),
            getYYYYMMDD_HH_MM_SS()
        )

        val contentInfo = contentInfo(
            channelName,
            assetId,
            title,
            length.toString(),
            formatedDate.toString()
        )
        nielsenAppSDK?.loadMetadata(contentInfo)
    }

    fun loadAdMetaData(assetId: String, title: String) {
    }

    fun loadDtverMetaData() {
        val dtvrContentInfo = loadDtvrContent()
        nielsenAppSDK?.loadMetadata(dtvrContentInfo)
    }

    fun stop() {
        lastPlayheadPosition = -1L
        nielsenAppSDK?.stop()
    }

    fun end() {
        nielsenAppSDK?.end()
    }

    fun onTimedMetaDataAvailable(tag: String) {

        val id3Tag: String

        // Only tags containing the marker are forwarded, cut to exactly 249 characters starting at
        // the marker. With the marker at index 10, a 300-character tag sends characters 10 through
        // 258, while a 250-character tag has only 240 left and is ignored.
        if (tag.contains("www.nielsen.com")) {
            val startIndex = tag.indexOf("www.nielsen.com")
            if (tag.length - startIndex < 249) return
            id3Tag = tag.substring(startIndex, startIndex + 249)
            Log.d("Nielsen ID3 tag", "TimedMetaData ID3 Tag:$id3Tag")
            nielsenAppSDK?.sendID3(id3Tag)
        }
    }
}
