/*
 * Wraps one JSON experience string, and @Parcelize generates the Parcelable code to pass it in a
 * Bundle.
 */
package com.brideria.nesnplayer.services.api.nesn.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IrisTvExperience(
    @SerializedName("experience") val experience: String
) : Parcelable
