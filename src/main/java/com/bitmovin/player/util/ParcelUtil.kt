/*
 * Writes a Parcelable into a pooled Parcel and returns its raw bytes, or rebuilds an object from
 * such bytes through its Creator. Both methods recycle the parcel even when a call throws.
 */
package com.bitmovin.player.util

import android.os.Parcel
import android.os.Parcelable

/**
 * Turns a [Parcelable] into bytes and back, so it can be stored.
 */
internal object ParcelUtil {
    fun marshall(parcelable: Parcelable): ByteArray {
        val parcel = Parcel.obtain()
        try {
            parcelable.writeToParcel(parcel, 0)
            return parcel.marshall()
        } finally {
            parcel.recycle()
        }
    }

    fun <T> unmarshall(bytes: ByteArray, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            // Unmarshalling leaves the read position at the end, so without this rewind the
            // creator would read nothing.
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }
}
