/*
 * Holds one page of videos parsed by Gson. The JSON count is stored as given, not derived from the
 * list; EMPTY is a shared zero-count instance with no videos.
 */
package com.brideria.nesnplayer.services.api.nesn.model

import com.google.gson.annotations.SerializedName

data class BrightcoveVideos(
    @SerializedName("count")
    private val count: Int,
    @SerializedName("videos")
    private val videos: List<BrightcoveVideoInfo>,
) {
    fun getCount() = count

    fun getVideos() = videos

    companion object {
        val EMPTY = BrightcoveVideos(0, emptyList())
    }
}
