/*
 * Carries an archived channel name with its start and end times across Android parcels.
 * writeToParcel and the creator must keep the same field order: channel, then startTime, then
 * endTime.
 */
package app.playback

import android.os.Parcel
import android.os.Parcelable

data class ArchivedVideoInfo(
    val channel: String,
    val startTime: Long,
    val endTime: Long
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(channel)
        out.writeLong(startTime)
        out.writeLong(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArchivedVideoInfo> = ArchivedVideoInfoCreator()
    }

    class ArchivedVideoInfoCreator : Parcelable.Creator<ArchivedVideoInfo> {
        override fun createFromParcel(parcel: Parcel): ArchivedVideoInfo {
            // Reads in write order. The non-null assertion throws if the parcel holds a null
            // string where channel belongs.
            return ArchivedVideoInfo(parcel.readString()!!, parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<ArchivedVideoInfo?> {
            return arrayOfNulls(size)
        }
    }
}
