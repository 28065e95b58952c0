/*
 * Models a team page header. hero_images wraps a list of Metadata entries, each with a title, a
 * subheader, and logo and background image URLs.
 */
package com.brideria.nesnplayer.services.api.landing.response

import com.google.gson.annotations.SerializedName

class TeamHeaderResponse(@SerializedName("hero_images") val heroImages: HeroImages?) {
    class HeroImages(@SerializedName("hero_image") val heroImage: List<Metadata>?)
    class Metadata(
        @SerializedName("title") val title: String?,
        @SerializedName("sub_header") val subHeader: String?,
        @SerializedName("logo") val logoUrl: String?,
        @SerializedName("image") val backgroundUrl: String?
    )
}
