/*
 * Holds endpoint strings, an auth value and a free-form mappings table for scores data, with their
 * Gson JSON keys, and makes them Parcelable. The six strings are written in declaration order,
 * then the map as a presence flag, an entry count and key/value pairs. createFromParcel rebuilds
 * everything in that same sequence.
 */
package com.brideria.nesnplayer.services.api.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScoresApiConfig(
    @SerializedName("roster")
    val roster: String?,
    @SerializedName("standings")
    val standings: String?,
    @SerializedName("scores")
    val scores: String?,
    @SerializedName("gameDetails")
    val gameDetails: String?,
    @SerializedName("authDigest")
    val authDigest: String?,
    @SerializedName("scoresUrl")
    val scoresUrl: String?,
    @SerializedName("mappings")
    val mappings: HashMap<String, Any?>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roster)
        parcel.writeString(standings)
        parcel.writeString(scores)
        parcel.writeString(gameDetails)
        parcel.writeString(authDigest)
        parcel.writeString(scoresUrl)
        // A null mappings writes only 0. An empty map writes 1 and then 0, and it reads back as an
        // empty map, not null.
        if (mappings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mappings.size)
            // writeValue stores a type tag with each value, so readValue can rebuild it without
            // knowing its type in advance.
            for ((key, value) in mappings) {
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScoresApiConfig> {
        override fun createFromParcel(parcel: Parcel): ScoresApiConfig {
            return ScoresApiConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // The map is presized to the written count. For example, flag 1 and count 2
                    // read exactly two key/value pairs.
                    HashMap<String, Any?>(size).apply {
                        for (i in 0 until size) {
                            // Keys come from a map with non-null String keys written by
                            // writeString, so the non-null assertion holds for parcels made by
                            // writeToParcel. The class loader lets readValue rebuild Parcelable
                            // values of this app's classes.
                            this[parcel.readString()!!] = parcel.readValue(ScoresApiConfig::class.java.classLoader)
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ScoresApiConfig?> {
            return arrayOfNulls(size)
        }
    }
}
