/*
 * Gson fills a Post from one JSON object by matching each field to the key in its @SerializedName;
 * code outside the class can read most fields but can only set teamName.
 */
package com.brideria.nesnplayer.services.api.wordpress.model

import com.google.gson.annotations.SerializedName

class Post {

    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("link")
    var link: String? = null
        private set

    @SerializedName("date")
    var date: String? = null
        private set

    @SerializedName("title")
    var title: Title? = null
        private set

    @SerializedName("excerpt")
    private var excerpt: Excerpt? = null

    @SerializedName("teamName")
    var teamName: String? = null

    @SerializedName("jetpack_featured_media_url")
    var mediaUrl: String? = null
        private set

    @SerializedName("primary_category")
    var primarCategory: String? = null
        private set
}
