/*
 * Holds one schedule entry and implements Parcelable by hand. writeToParcel writes the position,
 * the source count, each source's type name, tag and timeout, and then the two durations. CREATOR
 * reads them back in exactly that order, so the two must change together.
 */
package com.bitmovin.player.api.advertising

import android.os.Parcel
import android.os.Parcelable

/**
 * One entry of the ad schedule: where it plays ([position]: "pre", "post", a time like "10" or
 * "00:00:10", or a percentage like "25%"), its [sources] in the order they are tried, and how many
 * seconds of main content it replaces.
 */
class AdItem(
    val position: String,
    vararg sources: AdSource,
    val replaceContentDuration: Double = 0.0,
    /**
     * How many seconds before its time the item is loaded.
     */
    val preloadOffset: Double = 0.0,
) : Parcelable {
    /**
     * The spread copies the vararg array, so later changes to the caller's array don't reach the
     * item.
     */
    val sources: Array<AdSource> = arrayOf(*sources)

    /**
     * An item that plays before the main content.
     */
    constructor(vararg sources: AdSource) : this("pre", *sources)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(position)
        dest.writeInt(sources.size)
        sources.forEach {
            // The type is stored by enum name and restored with valueOf, so renaming an
            // AdSourceType constant breaks reading parcels written before the rename.
            dest.writeString(it.type.name)
            dest.writeString(it.tag)
            dest.writeDouble(it.vastLoadTimeout)
        }
        dest.writeDouble(replaceContentDuration)
        dest.writeDouble(preloadOffset)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "AdItem(position=$position, sources=${sources.toList()})"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdItem> = object : Parcelable.Creator<AdItem> {
            override fun createFromParcel(source: Parcel): AdItem {
                // A null position falls back to "pre".
                val position = source.readString() ?: "pre"
                // Example: a count of 2 reads two triples of string, string and double before the
                // durations.
                val sources = Array(source.readInt()) {
                    AdSource(
                        AdSourceType.valueOf(source.readString()!!),
                        source.readString()!!,
                        source.readDouble(),
                    )
                }
                // Kotlin evaluates arguments in the written order, so replaceContentDuration is
                // read before preloadOffset, matching the write order.
                return AdItem(
                    position,
                    *sources,
                    replaceContentDuration = source.readDouble(),
                    preloadOffset = source.readDouble(),
                )
            }

            override fun newArray(size: Int): Array<AdItem?> = arrayOfNulls(size)
        }
    }
}
