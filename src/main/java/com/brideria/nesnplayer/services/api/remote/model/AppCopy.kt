/*
 * Holds eight nullable text strings taken from JSON, matched to keys by @SerializedName, and makes
 * them Parcelable so the set can be written to and rebuilt from a Parcel. writeToParcel and
 * createFromParcel share one fixed order, the declaration order, and a null field stays null after
 * the round trip.
 */
package com.brideria.nesnplayer.services.api.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppCopy(
    @SerializedName("upgradeAccountDescription")
    val upgradeAccountDescription: String?,
    @SerializedName("noSubscriptionDescription")
    val noSubscriptionDescription: String?,
    @SerializedName("providerLoginDescription")
    val providerLoginDescription: String?,
    @SerializedName("redSoxHighLightsLandingScreenDescription")
    val redSoxHighLightsLandingScreenDescription: String?,
    @SerializedName("stream4KNotAvailableDescription")
    val stream4KNotAvailableDescription: String?,
    @SerializedName("stream4KNotAvailableTitle")
    val stream4KNotAvailableTitle: String?,
    @SerializedName("generalSourceErrorTitle")
    val generalSourceErrorTitle: String?,
    @SerializedName("generalSourceErrorMessage")
    val generalSourceErrorMessage: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes upgradeAccountDescription first and generalSourceErrorMessage eighth. The pairs are
     * not ordered alike: stream4KNotAvailableDescription comes before its Title, while
     * generalSourceErrorTitle comes before its Message. Keep this exact order when editing.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(upgradeAccountDescription)
        out.writeString(noSubscriptionDescription)
        out.writeString(providerLoginDescription)
        out.writeString(redSoxHighLightsLandingScreenDescription)
        out.writeString(stream4KNotAvailableDescription)
        out.writeString(stream4KNotAvailableTitle)
        out.writeString(generalSourceErrorTitle)
        out.writeString(generalSourceErrorMessage)
    }

    companion object CREATOR : Parcelable.Creator<AppCopy> {
        override fun createFromParcel(parcel: Parcel): AppCopy {
            // Eight readString calls map by position onto the constructor, undoing writeToParcel
            // step by step.
            return AppCopy(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * arrayOfNulls returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<AppCopy?> {
            return arrayOfNulls(size)
        }
    }
}
