/*
 * Lists the sort choices for category lists, each with a display name, and passes them between
 * components as Parcelables.
 */
package app.category

import android.os.Parcel
import android.os.Parcelable

/**
 * class for type of ordering
 */
enum class OrderType(val typeName: String) : Parcelable {

    MOST_RECENT("Most Recent"),
    POPULAR("Popular"),
    NOT_APPLICABLE("");

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the constant's name rather than typeName, so createFromParcel can restore it with
        // valueOf.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderType> = object : Parcelable.Creator<OrderType> {

            override fun createFromParcel(parcel: Parcel): OrderType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<OrderType?> = arrayOfNulls(size)
        }
    }
}
