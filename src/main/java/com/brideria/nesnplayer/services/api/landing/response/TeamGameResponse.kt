/*
 * Holds one scheduled game as raw strings under spaced, human-readable JSON keys. The UTC start
 * date and time stay separate and unparsed.
 */
package com.brideria.nesnplayer.services.api.landing.response

import com.google.gson.annotations.SerializedName

class TeamGameResponse(
    @SerializedName("Start Time (UTC)") val startTime: String?,
    @SerializedName("Start Date (UTC)") val startDate: String?,
    @SerializedName("Length") val length: String?,
    @SerializedName("Program Name") val programName: String?,
    @SerializedName("Title Name") val titleName: String?,
    @SerializedName("channel") val channel: String?
)
