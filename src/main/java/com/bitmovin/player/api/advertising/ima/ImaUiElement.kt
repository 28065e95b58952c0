/*
 * Parcels an element as its name string and restores it with valueOf, so a parcel holds only the
 * name. Renaming a constant therefore breaks reading parcels written before the rename.
 */
package com.bitmovin.player.api.advertising.ima

import android.os.Parcel
import android.os.Parcelable

/**
 * The parts of IMA's user interface that an application may ask for.
 */
enum class ImaUiElement : Parcelable {
    AdAttribution,
    Countdown;

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImaUiElement> = object : Parcelable.Creator<ImaUiElement> {
            override fun createFromParcel(source: Parcel): ImaUiElement = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<ImaUiElement?> = arrayOfNulls(size)
        }
    }
}
