/*
 * Holds the optional custom fields of a video, parsed by Gson, each kept as a nullable string
 * exactly as received. Nothing is parsed or checked here: the epoch start and end times and the
 * availability date stay text, so callers convert them themselves. The class is Parcelable so it
 * can travel inside a video record's parcel. writeToParcel writes all eight strings in a fixed
 * order, and CREATOR reads them back in that same order. Because writeString and readString both
 * accept null, no presence flags are needed.
 */
package com.brideria.nesnplayer.services.api.nesn.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CustomFields(
    @SerializedName("gamehighlight")
    private val gameHighlight: String? = null,
    @SerializedName("overtime")
    private val overtime: String? = null,
    @SerializedName("isassetteaser")
    private val isAssetTeaser: String? = null,
    @SerializedName("full_game_vod_available_to_date")
    private val fullGameAvailableToDate: String? = null,
    @SerializedName("full_game_vod_epoch_start_time")
    private val fullGameStartTimeInSeconds: String? = null,
    @SerializedName("full_game_vod_epoch_end_time")
    private val fullGameEndTimeInSeconds: String? = null,
    @SerializedName("full_game_vod_nesn_channel_aired_on")
    private val fullGameChannel: String? = null,
    @SerializedName("full_game_vod_title")
    private val fullGameTitle: String? = null
) : Parcelable {

    fun getFullGameAvailableToDate() = fullGameAvailableToDate

    fun getFullGameChannel() = fullGameChannel

    /**
     * Returned as the raw string; the seconds unit is only implied by the JSON key, and no
     * conversion happens here.
     */
    fun getFullGameEndTimeInSeconds() = fullGameEndTimeInSeconds

    fun getFullGameStartTimeInSeconds() = fullGameStartTimeInSeconds

    override fun describeContents(): Int = 0

    fun getFullGameTitle() = fullGameTitle

    fun getGameHighlight() = gameHighlight

    fun getOvertime() = overtime

    /**
     * Returned raw, so casing is kept; BrightcoveVideoInfo.getIsAssetTeaser compares it to "yes"
     * ignoring case.
     */
    fun getIsAssetTeaser(): String? = isAssetTeaser

    /**
     * Field order here must match the argument order in createFromParcel, since parcels carry no
     * field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gameHighlight)
        dest.writeString(overtime)
        dest.writeString(isAssetTeaser)
        dest.writeString(fullGameAvailableToDate)
        dest.writeString(fullGameStartTimeInSeconds)
        dest.writeString(fullGameEndTimeInSeconds)
        dest.writeString(fullGameChannel)
        dest.writeString(fullGameTitle)
    }

    companion object CREATOR : Parcelable.Creator<CustomFields> {
        /**
         * Reads the eight strings back in write order; any absent field comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): CustomFields {
            return CustomFields(
                gameHighlight = parcel.readString(),
                overtime = parcel.readString(),
                isAssetTeaser = parcel.readString(),
                fullGameAvailableToDate = parcel.readString(),
                fullGameStartTimeInSeconds = parcel.readString(),
                fullGameEndTimeInSeconds = parcel.readString(),
                fullGameChannel = parcel.readString(),
                fullGameTitle = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CustomFields?> {
            return arrayOfNulls(size)
        }
    }

}
