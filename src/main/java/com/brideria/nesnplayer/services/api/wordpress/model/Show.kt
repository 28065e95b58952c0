package com.brideria.nesnplayer.services.api.wordpress.model

import com.google.gson.annotations.SerializedName

/**
 * One original show of the WordPress show list: the name its category is opened by and the text
 * its category screen shows.
 */
data class Show(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("title")
    val title: String? = null
)
