/*
 * Gson model of a recommendation response: an experience string, sc and success flags, and the
 * next items.
 */
package com.brideria.nesnplayer.services.api.nesn.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IrisTvRecommendations (
    @SerializedName("experience") val experience: String,
    @SerializedName("next") val next: List<IrisTvRecommendationList>,
    @SerializedName("sc") val sc: Boolean,
    @SerializedName("success") val success: Boolean
) : Parcelable
