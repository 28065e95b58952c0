package com.brideria.nesnplayer.services.api.wordpress.model

import ej.b_2

/**
 * Fields are read from JSON by their annotated keys. Most setters are private, so only
 * deserialization fills them, while teamName can be set by callers.
 */
class Post {

    @b_2("id")
    var id: String? = null
        private set

    @b_2("link")
    var link: String? = null
        private set

    @b_2("date")
    var date: String? = null
        private set

    @b_2("title")
    var title: Title? = null
        private set

    @b_2("excerpt")
    private var excerpt: Excerpt? = null

    @b_2("teamName")
    var teamName: String? = null

    @b_2("jetpack_featured_media_url")
    var mediaUrl: String? = null
        private set

    @b_2("primary_category")
    var primarCategory: String? = null
        private set
}
