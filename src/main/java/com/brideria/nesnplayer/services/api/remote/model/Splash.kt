/*
 * Holds the splash-screen ad settings that Gson parses through the SerializedName keys, and lets
 * them pass through an Android Parcel. Splash writes a presence int and, when an ad exists, hands
 * off to Ad, which writes its fields in a fixed order. The CREATOR objects read the values back in
 * that same order, so the writer and the reader must change together.
 */
package com.brideria.nesnplayer.services.api.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Splash(
        @SerializedName("ad")
        val ad: Ad? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int marks whether an ad follows
        if (ad == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Ad writes its four values right after the flag, so the reader must consume the flag
            // first.
            ad.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Splash> {
            override fun createFromParcel(parcel: Parcel): Splash {
                // A flag of 0 gives a null ad, and any other value hands the rest of the parcel to
                // Ad's reader.
                return Splash(if (parcel.readInt() == 0) null else Ad.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Splash?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Ad(
            @SerializedName("enabled")
            val enabled: Boolean = true,
            @SerializedName("logoUrl")
            val logoUrl: String? = null,
            @SerializedName("title")
            val title: String? = null,
            @SerializedName("countdown")
            val countdown: Int = 1000
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The boolean travels as an int, and the reader treats any nonzero value as true.
            parcel.writeInt(if (enabled) 1 else 0)
            parcel.writeString(logoUrl)
            parcel.writeString(title)
            parcel.writeInt(countdown)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Ad> {
                override fun createFromParcel(parcel: Parcel): Ad {
                    return Ad(
                            parcel.readInt() != 0,
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readInt())
                }

                override fun newArray(size: Int): Array<Ad?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

}
