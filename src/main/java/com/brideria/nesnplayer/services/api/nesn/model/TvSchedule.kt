/*
 * Holds one TV schedule entry read from JSON, with times accepted under either UTC or EST key
 * names. The entry also travels between Android components as a Parcelable. startMillis and
 * lengthValue are parsed by DateUtil and cached on first use. endMillis, is4K, hasCDVR, hasDAI,
 * displayTitle and startDateTime are derived from the raw strings on each read.
 */
package com.brideria.nesnplayer.services.api.nesn.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import util.DateUtil

data class TvSchedule(
    @SerializedName(value = "Start Time (UTC)", alternate = ["Start Time (EST)"])
    var startTime: String? = null,
    @SerializedName(value = "Start Date (UTC)", alternate = ["Start Date (EST)"])
    var startDate: String? = null,
    @SerializedName("Length")
    var length: String? = null,
    @SerializedName("Program Name")
    var programName: String? = null,
    @SerializedName("Title Name")
    var titleName: String? = null,
    @SerializedName("Format")
    var format: String? = null,
    @SerializedName("Airing")
    var airing: String? = null,
    @SerializedName("contentType")
    var contentType: String? = null,
    @SerializedName("Program Synopsis")
    var programSynopsis: String? = null,
    @SerializedName("Manifest")
    private var manifest: String? = null,
    @SerializedName("Program Stream")
    var programStream: String? = null,
    @SerializedName("Hero")
    var heroImage: String? = null,
    @SerializedName("CDVR")
    private var hasCDVRAsString: String? = null,
    @SerializedName("DAI")
    private var hasDAIAsString: String? = null,
    @SerializedName("Title Code")
    var titleCode: String? = null,
    @SerializedName("Sportradar Game ID")
    var sportradarGameId: String? = null,
    @SerializedName("Cast Stream")
    var castStream: String? = null
) : Parcelable {

    /**
     * Computed once and then kept. A later change to startDate or startTime does not update it.
     * PUBLICATION mode lets racing threads each parse, and the first stored result wins.
     */
    val startMillis: Long? by lazy(LazyThreadSafetyMode.PUBLICATION) {
        DateUtil.parseToEpochMillis(startDate, startTime)
    }

    /**
     * toInt keeps only the low 32 bits of the millisecond count, so lengths beyond Int.MAX_VALUE
     * (about 24.8 days) do not survive intact.
     */
    private val lengthValue: Int? by lazy(LazyThreadSafetyMode.PUBLICATION) {
        DateUtil.parseDurationMillis(length)?.toInt()
    }

    /**
     * This is null unless both the start and the length parsed. For example, a start of 1,000,000
     * ms plus a length of 1,800,000 ms gives 2,800,000.
     */
    val endMillis: Long?
        get() = if (startMillis == null || lengthValue == null) null else startMillis!! + lengthValue!!

    /**
     * The checks are case-sensitive. "4K_HD" and exactly "4k" match on programStream, but "4k_HD"
     * does not.
     */
    val is4K: Boolean get() = programStream?.startsWith("4K_") == true || programStream == "4k" || format == "4K"

    /**
     * Only the exact strings "true" or "false" convert. "True", "yes" or "1" yield null, the same
     * as a missing value.
     */
    val hasCDVR: Boolean? get() = hasCDVRAsString?.toBooleanStrictOrNull()

    val hasDAI: Boolean? get() = hasDAIAsString?.toBooleanStrictOrNull()

    /**
     * A blank programName falls back to titleName, which may itself be null.
     */
    val displayTitle: String? get() = if (programName.isNullOrBlank()) titleName else programName

    /**
     * Null parts render as the literal text "null".
     */
    val startDateTime: String get() = "$startDate $startTime"

    override fun describeContents(): Int = 0

    /**
     * The write order must match the constructor order used by createFromParcel, because the
     * values are read back positionally. The cached lazy values are not written, so they are
     * recomputed after unparceling.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(startTime)
        out.writeString(startDate)
        out.writeString(length)
        out.writeString(programName)
        out.writeString(titleName)
        out.writeString(format)
        out.writeString(airing)
        out.writeString(contentType)
        out.writeString(programSynopsis)
        out.writeString(manifest)
        out.writeString(programStream)
        out.writeString(heroImage)
        out.writeString(hasCDVRAsString)
        out.writeString(hasDAIAsString)
        out.writeString(titleCode)
        out.writeString(sportradarGameId)
        out.writeString(castStream)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TvSchedule> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<TvSchedule> {
        override fun createFromParcel(parcel: Parcel) = TvSchedule(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        /**
         * The array comes back filled with nulls, for the framework to populate.
         */
        override fun newArray(size: Int): Array<TvSchedule?> = arrayOfNulls(size)
    }
}
