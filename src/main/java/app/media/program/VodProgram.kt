/*
 * Wraps one video info entry so it can be parceled and compared by value. Parceling just delegates
 * to the wrapped info, and CREATOR rebuilds it through that type's own creator. equals and
 * hashCode both use only the wrapped info, so they stay consistent.
 */
package app.media.program

import android.os.Parcel
import android.os.Parcelable
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo

class VodProgram(
    val brightcoveVideoInfo: BrightcoveVideoInfo
) : Parcelable {

    override fun toString(): String = "VodProgram(brightcoveVideoInfo=$brightcoveVideoInfo)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        brightcoveVideoInfo.writeToParcel(out, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VodProgram) return false

        if (brightcoveVideoInfo != other.brightcoveVideoInfo) return false

        return true
    }

    override fun hashCode(): Int = brightcoveVideoInfo.hashCode()

    object VodProgramFactory {
        // Maps each info to a VodProgram in input order, into a list sized up front to the input
        // count.
        fun toPrograms(
            videoInfos: List<BrightcoveVideoInfo>
        ): ArrayList<VodProgram> = ArrayList<VodProgram>(videoInfos.count()).also { queue ->
            videoInfos.forEach { vod ->
                queue += VodProgram(vod)
            }
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<VodProgram> {
            override fun createFromParcel(`in`: Parcel): VodProgram = VodProgram(
                BrightcoveVideoInfo.CREATOR.createFromParcel(`in`)
            )
            override fun newArray(size: Int): Array<VodProgram?> = arrayOfNulls(size)
        }
    }
}
