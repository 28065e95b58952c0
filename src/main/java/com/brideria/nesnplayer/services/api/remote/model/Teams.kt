/*
 * Wraps the single initialTeam value parsed from JSON and passes it through an Android Parcel as
 * one nullable string.
 */
package com.brideria.nesnplayer.services.api.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Teams(
        @SerializedName("initialTeam")
        val initialTeam: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(initialTeam)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Teams> {
            override fun createFromParcel(parcel: Parcel): Teams {
                // Reads the one string that writeToParcel wrote, and a missing team stays null.
                return Teams(parcel.readString())
            }

            override fun newArray(size: Int): Array<Teams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
