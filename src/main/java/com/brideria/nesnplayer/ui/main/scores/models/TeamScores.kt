/*
 * Gson-mapped scores: a window given by start and end strings, holding games, each with a home and
 * an away team, all parcelled by hand. Each level writes its own fields and then calls its
 * children's writeToParcel. Each CREATOR reads in exactly that order, so any change to a write
 * sequence must be mirrored in the matching read. Team also sums its period strings into a total
 * score.
 */
package com.brideria.nesnplayer.ui.main.scores.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TeamScores(
    @SerializedName("start") private val start: String?,
    @SerializedName("end") private val end: String?,
    @SerializedName("games") var games: List<Game>
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(start)
        out.writeString(end)
        // The count goes before the games so createFromParcel knows how many Game blocks follow.
        // For two games, that is the int 2 followed by two Game blocks.
        out.writeInt(games.size)
        for (game in games) {
            game.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamScores> {
        override fun createFromParcel(parcel: Parcel): TeamScores {
            val start = parcel.readString()
            val end = parcel.readString()
            val size = parcel.readInt()
            // The list is sized from the count that was written, and games are read back in the
            // order they were written.
            val games = ArrayList<Game>(size)
            repeat(size) {
                games.add(Game.CREATOR.createFromParcel(parcel))
            }
            return TeamScores(start, end, games)
        }

        override fun newArray(size: Int): Array<TeamScores?> {
            return arrayOfNulls(size)
        }
    }

    data class Game(
        @SerializedName("id") val id: String,
        @SerializedName("name") var name: String?,
        @SerializedName("start") val start: String,
        @SerializedName("end") val end: String?,
        @SerializedName("status") val status: String?,
        @SerializedName("home") val home: Team,
        @SerializedName("away") val away: Team
    ): Parcelable {

        /**
         * The write order is id, name, start, end, status, home, away, and createFromParcel reads
         * in the same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(name)
            out.writeString(start)
            out.writeString(end)
            out.writeString(status)
            home.writeToParcel(out, flags)
            away.writeToParcel(out, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Game> {
            override fun createFromParcel(parcel: Parcel): Game {
                return Game(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    Team.CREATOR.createFromParcel(parcel),
                    Team.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Game?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Team(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String?,
        @SerializedName("periods") var periods: List<String>?,
        @SerializedName("shortName") var shortName: String = "",
        @SerializedName("shortername") var shorterName: String = "",
        @SerializedName("resourceId") var resourceId: Int = 0

    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(name)
            // A null periods list is written as a null marker, and createStringArrayList returns
            // null for it on read.
            out.writeStringList(periods)
            out.writeString(shortName)
            out.writeString(shorterName)
            out.writeInt(resourceId)
        }

        override fun describeContents(): Int {
            return 0
        }
        /**
         * Declared in the class body, this property is left out of equals, hashCode, copy and the
         * parcel, and only computeTotal sets it.
         */
        var totalScore = 0
        // Sums the period scores, skipping "X" entries
        fun computeTotal(): Int {
            totalScore = 0
            periods?.forEach {
                if (it != "X") {
                    // For example, ["1", "X", "2"] gives 3, and a null periods list gives 0. A
                    // period that is neither "X" nor an integer makes toInt throw
                    // NumberFormatException.
                    totalScore += it?.toInt() ?: 0
                }
            }
            return totalScore
        }
        companion object CREATOR : Parcelable.Creator<Team> {
            override fun createFromParcel(parcel: Parcel): Team {
                return Team(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Team?> {
                return arrayOfNulls(size)
            }
        }
    }
}
