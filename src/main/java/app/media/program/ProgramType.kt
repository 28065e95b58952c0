/*
 * Kinds of queue content, parceled by constant name and rebuilt with valueOf, which throws on an
 * unknown name; typeName itself is never written to the parcel.
 */
package app.media.program

import android.os.Parcel
import android.os.Parcelable

enum class ProgramType(var typeName: String) : Parcelable {

    LIVE("Live"),

    ORIGINAL_SHOWS("Original_Shows"),

    VOD("Vod"),

    OTHER("Other");

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ProgramType> {
            override fun createFromParcel(`in`: Parcel): ProgramType = valueOf(`in`.readString()!!)
            override fun newArray(size: Int): Array<ProgramType?> = arrayOfNulls(size)
        }
    }

}
