/*
 * Holds player settings filled by Gson, including a nullable Boolean and two optional nested
 * BrightCoveV2Config.KeyConfig groups, and makes them parcelable. A nullable non-string value is
 * stored as a presence int, 0 for null and 1 for present, followed by the value. The constructor
 * reads that same sequence back, so both sides must change together.
 */
package com.brideria.nesnplayer.services.api.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BrightCoveConfig(
    @SerializedName("vodPrerollAd")
    val vodPrerollAd: Boolean?,
    @SerializedName("accountId")
    val accountId: String? = null,
    @SerializedName("policyKey")
    val policyKey: String? = null,
    @SerializedName("cmsSearchUrl")
    val cmsSearchUrl: String? = null,
    @SerializedName("vastTagUrl")
    val vastTagUrl: String? = null,
    @SerializedName("nesn")
    val nesn: BrightCoveV2Config.KeyConfig? = null,
    @SerializedName("nesntve")
    val nesntve: BrightCoveV2Config.KeyConfig? = null
) : Parcelable {
    /**
     * For vodPrerollAd, a first int of 0 means null. Otherwise a second int holds the flag, so
     * true is stored as 1, 1 and false as 1, 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0)
            null
        else
            parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else BrightCoveV2Config.KeyConfig(parcel),
        if (parcel.readInt() == 0) null else BrightCoveV2Config.KeyConfig(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The argument to the outer writeInt is evaluated first. For a non-null flag, the inner
        // writeInt(1) therefore lands before the flag value, while a null flag writes only the
        // single 0.
        parcel.writeInt(vodPrerollAd.let { vodPrerollAd ->
            if (vodPrerollAd == null) 0
            else {
                parcel.writeInt(1)
                if (vodPrerollAd) 1 else 0
            }
        })
        parcel.writeString(accountId)
        parcel.writeString(policyKey)
        parcel.writeString(cmsSearchUrl)
        parcel.writeString(vastTagUrl)
        // nesn is written before nesntve, which matches the constructor's read order.
        for (keys in listOf(nesn, nesntve)) {
            if (keys == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                keys.writeToParcel(parcel, 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrightCoveConfig> {
        override fun createFromParcel(parcel: Parcel): BrightCoveConfig {
            return BrightCoveConfig(parcel)
        }

        override fun newArray(size: Int): Array<BrightCoveConfig?> {
            return arrayOfNulls(size)
        }
    }
}
