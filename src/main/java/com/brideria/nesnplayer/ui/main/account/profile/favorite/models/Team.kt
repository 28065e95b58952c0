/*
 * Holds one team and makes it a Parcelable by writing its eight fields in declaration order.
 * CREATOR reads them back in that same order, and League embeds these records inside its own
 * parcel.
 */
package com.brideria.nesnplayer.ui.main.account.profile.favorite.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One team of a league in the favourites catalogue. name, shortName, shorterName and resourceId
 * are filled from the app's string and drawable resources named after nameKey; selected tells
 * whether the user picked the team.
 */
data class Team(
    @SerializedName("id") var id: String,
    @SerializedName("nameKey") var nameKey: String = "",
    @SerializedName("name") var name: String? = null,
    @SerializedName("shortName") var shortName: String? = null,
    @SerializedName("shorterName") var shorterName: String? = null,
    @SerializedName("resourceId") var resourceId: Int = 0,
    @SerializedName("selected") var selected: Boolean = false,
    @SerializedName("wpCategory") var wpCategory: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(nameKey)
        out.writeString(name)
        out.writeString(shortName)
        out.writeString(shorterName)
        out.writeInt(resourceId)
        // The Boolean is stored as an int, 1 for true and 0 for false. The reader treats any
        // nonzero value as true.
        out.writeInt(if (selected) 1 else 0)
        out.writeString(wpCategory)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Team> {
        override fun createFromParcel(parcel: Parcel): Team {
            // The arguments are read left to right in exactly the write order, so reordering
            // either side shifts every later field. A null id or nameKey makes !! throw.
            return Team(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Team?> {
            return arrayOfNulls(size)
        }
    }
}
