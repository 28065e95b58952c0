/*
 * Holds the parsed geocoding results, read from the "data" key; each result has postal, region and
 * country codes, and any of them may be missing.
 */
package com.brideria.nesnplayer.services.api.iplookup

import com.google.gson.annotations.SerializedName

/**
 * A reverse geocoding answer: the places found near the queried coordinates, nearest first.
 */
data class PositionStackResponses(
    @SerializedName("data") val results: List<PositionStackResult> = emptyList()
) {
    data class PositionStackResult(
        @SerializedName("postal_code") val postalCode: String? = null,
        @SerializedName("region_code") val regionCode: String? = null,
        @SerializedName("country_code") val countryCode: String? = null
    )
}
