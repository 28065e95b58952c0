/*
 * Holds an optional start date string and end date string, with their Gson JSON keys, and makes
 * them Parcelable. It writes startDate and then endDate, and reads them back in that order.
 */
package com.brideria.nesnplayer.services.api.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScoresCalendar(
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("endDate")
    val endDate: String?
) : Parcelable {
    /**
     * The strings pass through as given, with no date parsing or range check here, so an end date
     * before the start date is kept unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startDate)
        parcel.writeString(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScoresCalendar> {
        override fun createFromParcel(parcel: Parcel): ScoresCalendar {
            return ScoresCalendar(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ScoresCalendar?> {
            return arrayOfNulls(size)
        }
    }
}
