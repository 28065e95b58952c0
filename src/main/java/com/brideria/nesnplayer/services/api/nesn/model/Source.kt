/*
 * Represents one stream with a private priority and a nullable, mutable URL, parcelled as an int
 * then a string.
 */
package com.brideria.nesnplayer.services.api.nesn.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Source(
    @SerializedName("priority")
    private val priority: Int,
    @SerializedName("streamURL")
    var streamURL: String?
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(priority)
        // writeString accepts null, so a missing URL round-trips as null through readString in the
        // Parcel constructor.
        parcel.writeString(streamURL)
    }

    constructor(parcel: Parcel) : this(parcel.readInt(),parcel.readString())
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Source> {
            override fun createFromParcel(parcel: Parcel): Source {
                return Source(parcel)
            }

            override fun newArray(size: Int): Array<Source?> {
                return arrayOfNulls(size)
            }

        }

        // Keeps priority, which is private to the class, and substitutes the URL. NESNStreamModel
        // uses it to build archive variants.
        fun withStreamURL(source: Source, url: String) = Source(source.priority, url)
    }
}
