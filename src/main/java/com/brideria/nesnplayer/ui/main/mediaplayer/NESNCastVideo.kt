/*
 * Cast video payload for Gson: each private field maps to the JSON key named in its SerializedName
 * annotation, and the catalog params and tracks may be null.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer

import com.brightcove.cast.model.AnalyticsParams
import com.google.gson.annotations.SerializedName

class NESNCastVideo(

        @SerializedName("accountId")
        private val mAccountId: String,

        @SerializedName("catalogParams")
        private val mCatalogParams: NESNCatalogParams?,

        @SerializedName("analyticsParams")
        private val mAnalyticsParams: AnalyticsParams,

        @SerializedName("tracks")
        private val mTracks: Map<String, String>?
)
