package com.brideria.nesnplayer.services.api.iplookup

import com.google.gson.annotations.SerializedName

/**
 * The location that the IP lookup service reports for the caller's address. Every field may be
 * missing; an empty response stands in when the lookup fails.
 */
data class IpLookupResponse(
    @SerializedName("zip") val zip: String? = null,
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("region_code") val regionCode: String? = null,
    @SerializedName("city") val city: String? = null
)
