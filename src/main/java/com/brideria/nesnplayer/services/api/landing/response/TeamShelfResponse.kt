/*
 * Describes one shelf of a team page as Gson parses it. Every field is nullable, and values that
 * look numeric or boolean, such as maxVideos and isPlaylist, stay strings, so callers must convert
 * them and handle their absence. A shelf can point at a list, a Brightcove playlist or a set of
 * NESN shows.
 */
package com.brideria.nesnplayer.services.api.landing.response

import com.google.gson.annotations.SerializedName

class TeamShelfResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("cardType") val cardType: String?,
    @SerializedName("listId") val listId: String?,
    @SerializedName("brightcoveAccounts") val brightcoveAccounts: List<String>?,
    @SerializedName("isPlaylist") val isPlaylist: String?,
    @SerializedName("playlistId") val playlistId: String?,
    @SerializedName("searchBy") val searchBy: String?,
    @SerializedName("sortBy") val sortBy: String?,
    @SerializedName("maxVideos") val maxVideos: String?,
    @SerializedName("nesn_shows") val nesnShows: List<ShowItem>?,
    @SerializedName("source") val source: String?
) {

    /**
     * Holds one entry from nesn_shows. It carries its own Brightcove accounts and playlist id, and
     * keeps the teaser flag as a string.
     */
    class ShowItem(
        @SerializedName("name") val name: String?,
        @SerializedName("image") val image: String?,
        @SerializedName("is_asset_teaser") val isTeaser: String?,
        @SerializedName("brightcove_accounts") val brightcoveAccounts: List<String>?,
        @SerializedName("playlist_id") val playlistId: String?
    )
}
