/*
 * Extends the period, group and stream index of q_2 with a trackType, carried through a Parcel.
 * The Parcel constructor reads four ints, the last being trackType, and writeToParcel adds
 * trackType after what the parent writes.
 */
package com.bitmovin.player.core.offline

import android.os.Parcel
import android.os.Parcelable
import v1.q_2

/**
 * Adds a track type to the period, group and stream index of its parent class.
 */
internal class TypedTrackIndex(periodIndex: Int, groupIndex: Int, streamIndex: Int, val trackType: Int) : q_2(
    periodIndex,
    groupIndex,
    streamIndex
) {
    /**
     * Reads period, group, stream and track type in that order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * trackType is ignored and any q_2 can match, so (0, 1, 2) with type 3 equals (0, 1, 2) with
     * type 5 or a plain q_2 with the same three indexes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is q_2) {
            return false
        }

        return periodIndex == other.periodIndex &&
            groupIndex == other.groupIndex &&
            streamIndex == other.streamIndex
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Written last, to match the fourth int read by the Parcel constructor.
        dest.writeInt(trackType)
    }

    companion object {
        /**
         * Static CREATOR so Android can rebuild instances from a Parcel through the Parcel
         * constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TypedTrackIndex> = object : Parcelable.Creator<TypedTrackIndex> {
            override fun createFromParcel(parcel: Parcel): TypedTrackIndex {
                return TypedTrackIndex(parcel)
            }

            override fun newArray(size: Int): Array<TypedTrackIndex?> {
                return arrayOfNulls(size)
            }
        }
    }
}
