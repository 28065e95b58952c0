/*
 * Describes a player config made of four nullable strings, a nullable ad flag and three optional
 * KeyConfig groups, all filled by Gson and parcelable. writeToParcel emits the strings first. Next
 * comes the flag, as a presence int plus a value. Last comes each KeyConfig, as a presence int
 * followed by its own three strings. The Parcel constructor consumes exactly that sequence.
 * BrightCoveConfig embeds KeyConfig with the same presence-int convention, so changing KeyConfig's
 * field order affects both classes.
 */
package com.brideria.nesnplayer.services.api.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BrightCoveV2Config(
    @SerializedName("baseURL")
    val baseURL: String?,
    @SerializedName("accountsEndpoint")
    val accountsEndpoint: String?,
    @SerializedName("videosEndpoint")
    val videosEndpoint: String?,
    @SerializedName("vastTagUrlPattern")
    val vastTagUrlPattern: String?,
    @SerializedName("vodAdActive")
    val vodAdActive: Boolean?,
    @SerializedName("nesn")
    val nesn: KeyConfig?,
    @SerializedName("nesntve")
    val nesntve: KeyConfig?,
    @SerializedName("nesnjwt")
    val nesnjwt: KeyConfig?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0)
            null
        else
            parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else KeyConfig(parcel),
        if (parcel.readInt() == 0) null else KeyConfig(parcel),
        if (parcel.readInt() == 0) null else KeyConfig(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseURL)
        parcel.writeString(accountsEndpoint)
        parcel.writeString(videosEndpoint)
        parcel.writeString(vastTagUrlPattern)

        // Writes the same two-int encoding for the flag that the constructor reads back: 0 alone
        // for null, or 1 followed by 1 or 0.
        vodAdActive.let { vodPrerollAd ->
            if (vodPrerollAd == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (vodPrerollAd) 1 else 0)
            }
        }
        // writeToParcel returns Unit rather than null, so the elvis branch runs only when nesn
        // itself is null. It writes the single 0 that the constructor maps back to null.
        nesn?.let { `nesn` ->
            parcel.writeInt(1)
            nesn.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        nesntve?.let { `nesntve` ->
            parcel.writeInt(1)
            nesntve.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        nesnjwt?.let { `nesnjwt` ->
            parcel.writeInt(1)
            nesnjwt.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrightCoveV2Config> {
        override fun createFromParcel(parcel: Parcel): BrightCoveV2Config {
            return BrightCoveV2Config(parcel)
        }

        override fun newArray(size: Int): Array<BrightCoveV2Config?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Groups an account id with two policy key strings. It writes no presence marker of its own,
     * so a caller holding a nullable KeyConfig writes that marker before it.
     */
    data class KeyConfig(
        @SerializedName("accountId")
        val accountId: String?,
        @SerializedName("playbackPolicyKey")
        val playbackPolicyKey: String?,
        @SerializedName("apiPolicyKey")
        val apiPolicyKey: String?
    ) : Parcelable {
        /**
         * Reads accountId, playbackPolicyKey and apiPolicyKey in the order its writeToParcel
         * writes them. It assumes the parcel is positioned at the first of those strings.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(accountId)
            parcel.writeString(playbackPolicyKey)
            parcel.writeString(apiPolicyKey)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<KeyConfig> {
            override fun createFromParcel(parcel: Parcel): KeyConfig {
                return KeyConfig(parcel)
            }

            override fun newArray(size: Int): Array<KeyConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
