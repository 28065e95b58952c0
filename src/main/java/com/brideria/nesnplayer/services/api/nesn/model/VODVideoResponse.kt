/*
 * Maps a Gson video response. Only duration and sources are public, and published_at is readable
 * through getPublishedAt. The remaining private fields have no accessor here.
 */
package com.brideria.nesnplayer.services.api.nesn.model

import com.google.gson.annotations.SerializedName
import com.brideria.nesnplayer.auth.api.models.BrightcoveSource

data class VODVideoResponse(
    @SerializedName("account_id")
    private val account_id: String?,

    @SerializedName("duration")
    val duration: Int?,

    @SerializedName("id")
    private val id: String?,

    @SerializedName("poster")
    private val poster: String?,

    @SerializedName("published_at")
    private val published_at: String?,

    @SerializedName("sources")
    val sources: List<BrightcoveSource>?
) {

    fun getPublishedAt(): String? = published_at
}
