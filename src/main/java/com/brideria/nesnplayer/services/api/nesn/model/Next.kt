/*
 * Holds one next-video entry as a Parcelable so it can be passed between Android components.
 * getVodItem joins the account and platform_id with a colon, e.g. accountId "a1" and platform_id
 * "v9" give "a1:v9".
 */
package com.brideria.nesnplayer.services.api.nesn.model

import android.os.Parcelable

import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class Next
(
    var content_url: String = "",
    var duration: Int = 0,
    var image_url: String = "",
    var iris_id: String = "",
    var platform: @RawValue Any? = null,
    var platform_id:String,
    var rsrc: String = "",
    var title: String = "",
    val accountId: String? = null
): Parcelable {

    // Falls back to the remotely configured Brightcove account when none is set
    fun getVodItem() = "${accountId?:RemoteConfig.brightCoveAccountId}:$platform_id"

}
