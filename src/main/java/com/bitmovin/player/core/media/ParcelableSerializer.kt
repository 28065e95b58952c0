/*
 * Writes and reads one Parcelable through an Android Parcel.
 */
package com.bitmovin.player.core.media

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.bitmovin.player.base.internal.util.EnvironmentUtil

internal object ParcelableSerializer {

    fun write(value: Any?, parcel: Parcel, flags: Int) {
        // The safe cast turns a value that is not Parcelable into null, so a null entry is written
        // for it.
        parcel.writeParcelable(value as? Parcelable, flags)
    }

    fun create(parcel: Parcel): Any? {
        val classLoader = ParcelableSerializer::class.java.classLoader
        // From API 33 the typed overload is used; older levels use the deprecated untyped read.
        // Both use this class's class loader.
        return if (EnvironmentUtil.getBuildSdkInt() >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelable(classLoader, Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            parcel.readParcelable<Parcelable>(classLoader)
        }
    }
}
