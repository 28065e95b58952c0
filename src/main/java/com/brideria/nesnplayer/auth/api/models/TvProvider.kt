/*
 * Describes one TV provider as received through Gson and carries it across Parcels. The four
 * strings are written in a fixed order. The nullable isPremium is encoded as a presence int
 * followed by an optional value int, so null, false and true all survive a round trip. Equality
 * and hashing cover all five properties.
 */
package com.brideria.nesnplayer.auth.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TvProvider(
    @SerializedName("logoURLWhite") val logoURLWhite: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("isPremium") val isPremium: Boolean?,
    @SerializedName("displayName") val displayName: String?,
    @SerializedName("logoURL") val logoURL: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(logoURLWhite)
        out.writeString(id)
        // Nullable Boolean: a presence flag, followed by the value when present
        if (isPremium == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isPremium) 1 else 0)
        }
        out.writeString(displayName)
        out.writeString(logoURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TvProvider> {
        /**
         * Reads in exactly the order writeToParcel writes. Kotlin evaluates arguments left to
         * right, so the presence int is read before the value int. For example, the ints 1, 0 give
         * false, and a single 0 gives null without reading a second int.
         */
        override fun createFromParcel(parcel: Parcel): TvProvider {
            return TvProvider(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TvProvider?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Overrides the data-class equality with an explicit comparison over the same five properties
     * that hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TvProvider) return false

        if (logoURLWhite != other.logoURLWhite) return false
        if (id != other.id) return false
        if (isPremium != other.isPremium) return false
        if (displayName != other.displayName) return false
        if (logoURL != other.logoURL) return false

        return true
    }

    override fun hashCode(): Int {
        var result = logoURLWhite?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        // Boolean.hashCode differs for true and false; a null isPremium contributes 0.
        result = 31 * result + (isPremium?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (logoURL?.hashCode() ?: 0)
        return result
    }
}
