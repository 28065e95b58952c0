/*
 * Carries a list of stream sources and a type string between Android components as a Parcel. It
 * writes the source count, each Source, then the type, and the Parcel constructor reads them back
 * in that same order.
 */
package com.brideria.nesnplayer.services.api.nesn.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NESNStreamResponse(
    @SerializedName("sources")
    val sources: List<Source>,
    @SerializedName("type")
    val type: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        sources.let {
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        parcel.writeString(type)
    }

    /**
     * Reading the count first lets repeat rebuild exactly as many Sources as were written. The
     * type is read last to match writeToParcel.
     */
    constructor(parcel: Parcel) : this(parcel.let {
        val sources: MutableList<Source> = mutableListOf()
        repeat(it.readInt()) {
            sources.add(Source.CREATOR.createFromParcel(parcel))
        }
        sources

    },
        parcel.readString()!!)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NESNStreamResponse> {
            override fun createFromParcel(parcel: Parcel): NESNStreamResponse {
                return NESNStreamResponse(parcel)
            }

            override fun newArray(size: Int): Array<NESNStreamResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
