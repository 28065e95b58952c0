/*
 * Holds URL strings that Gson fills from the JSON keys named in the @SerializedName annotations,
 * and lets the object travel through an Android Parcel. The Parcel constructor reads six strings
 * in the same order writeToParcel writes them, so adding, removing or reordering a field means
 * changing both together. CREATOR sends unparceling to that constructor.
 */
package com.brideria.nesnplayer.services.api.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppUrls(
        @SerializedName("bets") val bets: String?,
        @SerializedName("watchLanding") val watchLanding: String?,
        @SerializedName("leagueLogoBaseUrl") val leagueLogoBaseUrl: String?,
        @SerializedName("appStoreUrl") val appStoreUrl: String,
        @SerializedName("collectionServer") val collectionServer: String? = null,
        @SerializedName("signInRedirect") val signInRedirect: String? = null
) : Parcelable {
    /**
     * appStoreUrl is the only non-null property, so the fourth read is forced with !!. A parcel
     * whose fourth string is null throws here instead of producing an object.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bets)
        parcel.writeString(watchLanding)
        parcel.writeString(leagueLogoBaseUrl)
        parcel.writeString(appStoreUrl)
        parcel.writeString(collectionServer)
        parcel.writeString(signInRedirect)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppUrls> {
        override fun createFromParcel(parcel: Parcel): AppUrls {
            return AppUrls(parcel)
        }

        override fun newArray(size: Int): Array<AppUrls?> {
            return arrayOfNulls(size)
        }
    }
}
