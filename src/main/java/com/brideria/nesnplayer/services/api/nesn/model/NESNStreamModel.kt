/*
 * Wraps primary and optional cast stream sources and passes them between Android components as a
 * Parcel. writeToParcel and createFromParcel must keep one field order: the source count and
 * sources, then a 0/1 flag for castSources followed, when 1, by its count and sources. The archive
 * list is derived and not parcelled, so it is rebuilt after unparcelling.
 */
package com.brideria.nesnplayer.services.api.nesn.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class NESNStreamModel(
    @SerializedName("sources") val sources: List<Source>,
    @SerializedName("castSources") val castSources: List<Source>?
) : Parcelable {

    // Sources whose URL contains "master." rewritten to the "master-archive." variant.
    val masterArchiveSources: List<Source> by lazy(LazyThreadSafetyMode.NONE) {
        // Computed once on first read, without synchronization. For example "a/master.m3u8"
        // becomes "a/master-archive.m3u8", and every occurrence is replaced. Sources with no URL
        // or no "master." are dropped.
        sources.mapNotNull { source ->
            source.streamURL
                ?.let { url ->
                    url.replace("master.", "master-archive.")
                        .takeIf { it != url }
                }
                ?.let { Source.withStreamURL(source, it) }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sources.size)
        sources.forEach { it.writeToParcel(parcel, flags) }
        if (castSources == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(castSources.size)
            castSources.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unparcelling looks up.
     */
    companion object CREATOR : Parcelable.Creator<NESNStreamModel> {
        override fun createFromParcel(parcel: Parcel): NESNStreamModel {
            val sourcesCount = parcel.readInt()
            val sources = ArrayList<Source>(sourcesCount)
            repeat(sourcesCount) { sources.add(Source.CREATOR.createFromParcel(parcel)) }
            val castSources = if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                val list = ArrayList<Source>(count)
                repeat(count) { list.add(Source.CREATOR.createFromParcel(parcel)) }
                list
            } else null
            return NESNStreamModel(sources, castSources)
        }

        override fun newArray(size: Int): Array<NESNStreamModel?> {
            return arrayOfNulls(size)
        }
    }
}
