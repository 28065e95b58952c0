/*
 * A parceled play queue of videos with a current index. Its type is worked out on each read from
 * the account of the video at that index, so moving the index can change it. Fields are written
 * and read back in one shared order, which differs from the live queue's order.
 */
package app.media.program

import android.os.Parcel
import android.os.Parcelable
import config.RemoteConfigHolder

class VodProgramQueue(
    override var playbackToken: String,
    override val position: Long = 0,
    override val mvpdName: String,
    val programs: ArrayList<VodProgram>,
    var index: Int = 0
) : ProgramQueue {

    override val type: ProgramType?
        get() {
            // Branches are checked in order, so an account matching both configured ids gives
            // ORIGINAL_SHOWS; an index out of range or an unmatched account gives null.
            return when (programs.getOrNull(index)?.brightcoveVideoInfo?.getAccountId()) {
                RemoteConfigHolder.getOriginalShowsAccountId() -> {
                    ProgramType.ORIGINAL_SHOWS
                }
                RemoteConfigHolder.getVodAccountId() -> {
                    ProgramType.VOD
                }
                else -> {
                    null
                }
            }
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(playbackToken)
        dest.writeLong(position)
        dest.writeString(mvpdName)
        dest.writeInt(programs.size)
        programs.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(index)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VodProgramQueue> {
            override fun createFromParcel(parcel: Parcel): VodProgramQueue {
                val playbackToken = parcel.readString()!!
                val position = parcel.readLong()
                val mvpdName = parcel.readString()!!
                val size = parcel.readInt()
                val programs = ArrayList<VodProgram>(size)
                repeat(size) { programs += VodProgram.CREATOR.createFromParcel(parcel) }
                // index is restored as written, with no check against the program count.
                val index = parcel.readInt()
                return VodProgramQueue(playbackToken, position, mvpdName, programs, index)
            }
            override fun newArray(size: Int): Array<VodProgramQueue?> = arrayOfNulls(size)
        }
    }
}
