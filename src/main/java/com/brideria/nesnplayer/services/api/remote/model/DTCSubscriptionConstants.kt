/*
 * Holds subscription status strings, a type string and an optional popup count, with the JSON keys
 * Gson maps to each, and lets Android pass the object between components as a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, because a
 * Parcel stores no field names.
 */
package com.brideria.nesnplayer.services.api.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DTCSubscriptionConstants(
    @SerializedName("statusDunning")
    val statusDunning: String?,
    @SerializedName("statusCanceled")
    val statusCanceled: String?,
    @SerializedName("typeTVE")
    val typeTVE: String?,
    @SerializedName("maxPopupTimes")
    val maxPopupTimes: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statusDunning)
        parcel.writeString(statusCanceled)
        parcel.writeString(typeTVE)
        // writeValue stores a type tag before the number, so a null maxPopupTimes comes back as
        // null instead of 0; createFromParcel reads it with readValue and casts it back to Int?.
        parcel.writeValue(maxPopupTimes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DTCSubscriptionConstants> {
        override fun createFromParcel(parcel: Parcel): DTCSubscriptionConstants {
            return DTCSubscriptionConstants(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?
            )
        }

        override fun newArray(size: Int): Array<DTCSubscriptionConstants?> {
            return arrayOfNulls(size)
        }
    }
}
