/*
 * Carries schedule-related strings that Gson parses from JSON, including a base URL, a path and
 * video ids, and moves them through an Android Parcel. writeToParcel writes the nine nullable
 * strings in declaration order, and the CREATOR reads them back by position in the same order.
 */
package com.brideria.nesnplayer.services.api.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TvScheduleConfig(
        @SerializedName("tvScheduleUrl")
        val tvScheduleUrl: String?,
        @SerializedName("tvSchedulePath")
        val tvSchedulePath: String?,
        @SerializedName("nesnSchedule")
        val nesnSchedule: String?,
        @SerializedName("nesnPlusSchedule")
        val nesnPlusSchedule: String?,
        @SerializedName("fourth")
        val fourth: String?,
        @SerializedName("fifth")
        val fifth: String?,
        @SerializedName("battingSchedule")
        val battingSchedule: String?,
        @SerializedName("nesnVideoId")
        val nesnVideoId: String?,
        @SerializedName("nesnPlusVideoId")
        val nesnPlusVideoId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Keep this sequence in step with the reads in createFromParcel, because every value is a
        // String? and the compiler would not catch a swap.
        parcel.writeString(tvScheduleUrl)
        parcel.writeString(tvSchedulePath)
        parcel.writeString(nesnSchedule)
        parcel.writeString(nesnPlusSchedule)
        parcel.writeString(fourth)
        parcel.writeString(fifth)
        parcel.writeString(battingSchedule)
        parcel.writeString(nesnVideoId)
        parcel.writeString(nesnPlusVideoId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TvScheduleConfig> {
            override fun createFromParcel(parcel: Parcel): TvScheduleConfig {
                // The first read fills tvScheduleUrl and the ninth fills nesnPlusVideoId.
                return TvScheduleConfig(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            // Lets the platform create typed arrays when it unparcels lists of this type, with
            // every slot starting as null.
            override fun newArray(size: Int): Array<TvScheduleConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
