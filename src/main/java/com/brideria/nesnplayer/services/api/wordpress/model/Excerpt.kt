/*
 * Gson sets rendered by reflection despite the private setter, so other code can only read it.
 */
package com.brideria.nesnplayer.services.api.wordpress.model

import com.google.gson.annotations.SerializedName

/**
 * A post's excerpt as WordPress sends it: the HTML text under "rendered".
 */
class Excerpt {

    @SerializedName("rendered")
    var rendered: String? = null
        private set
}
