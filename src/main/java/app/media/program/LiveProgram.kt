/*
 * Wraps an optional TV schedule entry so it can travel in a Parcel and be compared by value. An
 * int flag, 0 for absent and 1 for present, is written before the schedule, and CREATOR reads that
 * flag first, so both sides must keep this order.
 */
package app.media.program

import android.os.Parcel
import android.os.Parcelable
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule

class LiveProgram(
    val tvSchedule: TvSchedule? = null
) : Parcelable {

    /**
     * A null schedule gives false; otherwise airing must be exactly "LIVE" and content type
     * exactly "game".
     */
    fun isLiveGame(): Boolean {
        this.tvSchedule ?: return false
        return this.tvSchedule.airing == "LIVE" && this.tvSchedule.contentType == "game"
    }

    override fun toString(): String = "LiveProgram(tvSchedule=$tvSchedule)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(tvSchedule == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tvSchedule.writeToParcel(dest, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveProgram) return false

        if (tvSchedule != other.tvSchedule) return false

        return true
    }

    override fun hashCode(): Int = tvSchedule?.hashCode() ?: 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<LiveProgram> {
            override fun createFromParcel(parcel: Parcel): LiveProgram = LiveProgram(
                if (parcel.readInt() == 0) null else TvSchedule.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int): Array<LiveProgram?> = arrayOfNulls(size)
        }
    }
}
