/*
 * Carries a user's live TV sign-in and travel-rights state, plus the MVPD details, the zip code,
 * the DMA code and the tokens, between screens as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, because a parcel holds values
 * by position, not by name.
 */
package com.brideria.nesnplayer.ui.main.home.models

import android.os.Parcel
import android.os.Parcelable

data class LiveTVAuthInterimItem (
        var isAuthenticated: Boolean = false,
        var travelRightsPassed: Boolean = false,
        var mvpdId: String = "",
        var mvpdDisplayName: String = "",
        var mvpdLogoUrl: String = "",
        var mvpdSpUrl: String = "",
        var zipCode: String = "",
        var dmaCode: String = "",
        var travelRightsReason: String = "",
        var authZToken: String = "",
        var videoReferenceId: String = ""
) : Parcelable {

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as 1 or 0 and read back as "!= 0".
        dest.writeInt(if (isAuthenticated) 1 else 0)
        dest.writeInt(if (travelRightsPassed) 1 else 0)
        dest.writeString(mvpdId)
        dest.writeString(mvpdDisplayName)
        dest.writeString(mvpdLogoUrl)
        dest.writeString(mvpdSpUrl)
        dest.writeString(zipCode)
        dest.writeString(dmaCode)
        dest.writeString(travelRightsReason)
        dest.writeString(authZToken)
        dest.writeString(videoReferenceId)
    }

    class Creator : Parcelable.Creator<LiveTVAuthInterimItem> {
        /**
         * Arguments are read in constructor order; the !! is safe only because every written
         * string comes from a non-null field.
         */
        override fun createFromParcel(source: Parcel): LiveTVAuthInterimItem {
            return LiveTVAuthInterimItem(
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                    )
        }

        override fun newArray(size: Int) = arrayOfNulls<LiveTVAuthInterimItem>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveTVAuthInterimItem> = Creator()
    }
}
