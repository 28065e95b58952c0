/*
 * Holds one league with its teams and makes it a Parcelable: writeToParcel writes the fields in a
 * fixed order and CREATOR reads them back in that same order. Teams are nested by writing a count
 * and then each team's own parcel form, so this parcel layout depends on Team's.
 */
package com.brideria.nesnplayer.ui.main.account.profile.favorite.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One league of the favourites catalogue (read from teams_categories.json and the remote config):
 * its teams, the WordPress category of its news and whether the user picked it. The scores screen
 * also builds a "favorite" pseudo league whose id holds the comma-joined favourite team ids.
 */
data class League(
    @SerializedName("id") var id: String,
    @SerializedName("nameKey") var nameKey: String,
    @SerializedName("name") var name: String? = null,
    @SerializedName("teams") var teams: List<Team> = listOf(),
    @SerializedName("selected") var selected: Boolean = false,
    @SerializedName("wpCategory") var wpCategory: String? = null,
    @SerializedName("sports") var sports: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(nameKey)
        out.writeString(name)
        // The count comes first so that createFromParcel knows how many Team records to read. An
        // empty list writes 0 and reads back as an empty list.
        out.writeInt(teams.size)
        for (team in teams) {
            team.writeToParcel(out, flags)
        }
        out.writeInt(if (selected) 1 else 0)
        out.writeString(wpCategory)
        out.writeString(sports)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<League> {
        override fun createFromParcel(parcel: Parcel): League {
            // readString gives null for a string written as null, so !! throws here if id or
            // nameKey arrive null. writeToParcel never writes them null, because both are non-null
            // properties.
            val id = parcel.readString()!!
            val nameKey = parcel.readString()!!
            val name = parcel.readString()
            val size = parcel.readInt()
            val teams = ArrayList<Team>(size)
            repeat(size) {
                teams.add(Team.CREATOR.createFromParcel(parcel))
            }
            // Kotlin evaluates the arguments left to right, so selected, wpCategory and sports are
            // read in the order writeToParcel wrote them.
            return League(id, nameKey, name, teams, parcel.readInt() != 0, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<League?> {
            return arrayOfNulls(size)
        }
    }
}
