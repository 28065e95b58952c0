/*
 * Describes one recommended item, with its content and image URLs, duration, ids, platform, rsrc
 * and title, parsed by Gson and made Parcelable by @Parcelize.
 */
package com.brideria.nesnplayer.services.api.nesn.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property is nullable, so a key missing from the JSON is left as null.
 */
@Parcelize
data class IrisTvRecommendationList(
    @SerializedName("content_url")  val content_url: String?,
    @SerializedName("duration") val duration: Int?,
    @SerializedName("image_url") val image_url: String?,
    @SerializedName("iris_id") val iris_id: String?,
    @SerializedName("platform") val platform: String?,
    @SerializedName("platform_id") val platform_id: String?,
    @SerializedName("rsrc") val rsrc: String?,
    @SerializedName("title")val title: String?
) : Parcelable
