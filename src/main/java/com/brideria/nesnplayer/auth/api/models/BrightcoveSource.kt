/*
 * Holds one media source entry (asset id, source, type) mapped from JSON by Gson, and lets it be
 * passed between components inside a Parcel. Only the source has a public getter. The other two
 * fields are used only for parcelling, equality, hashing and the string form.
 */
package com.brideria.nesnplayer.auth.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class BrightcoveSource(
    @SerializedName("asset_id") private val asset_id: String?,
    @SerializedName("src") private val src: String?,
    @SerializedName("type") private val type: String?
) : Parcelable {

    fun getSource(): String? {
        return src
    }

    /**
     * Parcel strings have no labels, so the write order asset_id, src, type must match the read
     * order in createFromParcel. Reordering either side would silently swap the fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(asset_id)
        out.writeString(src)
        out.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable machinery looks this object up by the name CREATOR, so the name must
     * stay.
     */
    companion object CREATOR : Parcelable.Creator<BrightcoveSource> {
        override fun createFromParcel(parcel: Parcel): BrightcoveSource {
            return BrightcoveSource(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BrightcoveSource?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Compares the same three fields that hashCode combines, so equal instances always hash
     * equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrightcoveSource) return false

        if (asset_id != other.asset_id) return false
        if (src != other.src) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0. Each step multiplies the running total by 31 before adding the
        // next field's hash.
        var result = asset_id?.hashCode() ?: 0
        result = 31 * result + (src?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BrightcoveSource(asset_id=$asset_id, src=$src, type=$type)"
    }

}
