/*
 * Carries five nullable strings that Gson fills from their @SerializedName keys, and parcels them
 * in declaration order.
 */
package com.brideria.nesnplayer.services.api.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AdobeConfig(
    @SerializedName("analyticsAppId")
    val analyticsAppId: String?,
    @SerializedName("requestor")
    val requestor: String?,
    @SerializedName("statement")
    val statement: String?,
    @SerializedName("envUrl")
    val envUrl: String? = null,
    @SerializedName("authServiceProvidersUrl")
    val authServiceProvidersUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order is analyticsAppId, requestor, statement, envUrl, authServiceProvidersUrl. It
     * must match the five positional reads in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(analyticsAppId)
        out.writeString(requestor)
        out.writeString(statement)
        out.writeString(envUrl)
        out.writeString(authServiceProvidersUrl)
    }

    companion object CREATOR : Parcelable.Creator<AdobeConfig> {
        override fun createFromParcel(parcel: Parcel): AdobeConfig {
            // Five positional reads fill every constructor parameter, so envUrl and
            // authServiceProvidersUrl take the parcelled value, even when it is null, rather than
            // their defaults.
            return AdobeConfig(parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AdobeConfig?> {
            return arrayOfNulls(size)
        }
    }
}
