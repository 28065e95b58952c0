/*
 * Holds one video record parsed by Gson and lets it travel between Android components as a Parcel.
 * Duration and display name depend on whether setArchiveInfo has attached archive data: without it
 * they come from the JSON "duration" and "name" fields, with it from the archive's time span and
 * the custom fields' full-game title. writeToParcel writes the fields in a fixed order, with a 0/1
 * presence flag before each nullable member, and CREATOR reads them back in that same order, so
 * the two must always change together.
 */
package com.brideria.nesnplayer.services.api.nesn.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.playback.ArchivedVideoInfo
import app.playback.NamedItem
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.auth.api.models.BrightcoveSource
import com.google.gson.annotations.SerializedName

class BrightcoveVideoInfo(
    @SerializedName("poster")
    private val poster: String = "",
    @SerializedName("tags")
    private val tags: List<String> = emptyList(),
    @SerializedName("account_id")
    private val accountId: String = "",
    @SerializedName("name")
    private val defaultName: String = "",
    @SerializedName("custom_fields")
    private val customFields: CustomFields? = null,
    @SerializedName("duration")
    private val defaultDuration: Long = 0L,
    @SerializedName("id")
    private val videoId: String = "",
    @SerializedName("sources")
    private val sources: List<BrightcoveSource>? = null,
    private var archiveInfo: ArchivedVideoInfo? = null,
) : NamedItem, Parcelable {

    /**
     * Returns poster, not the "id" field; the JSON id is exposed through getVideoId instead.
     */
    override val id: String get() = poster

    fun getAccountId() = accountId

    fun getArchiveInfo(): ArchivedVideoInfo? = archiveInfo

    fun getCustomFields(): CustomFields? = customFields

    /**
     * With archive data attached the JSON duration is ignored, e.g. startTime 1000 and endTime
     * 4600 give 3600 in whatever unit ArchivedVideoInfo uses.
     */
    fun getDuration(): Long =
        when (val archive = archiveInfo) {
            null -> defaultDuration
            else -> archive.endTime - archive.startTime
        }

    /**
     * Mutable and outside the parcel, equals, hashCode and toString, so a copy read back from a
     * Parcel starts again at 0.
     */
    var position: Int = 0

    /**
     * Once archive data is attached, defaultName is no longer used, and a missing customFields or
     * title yields an empty string rather than null.
     */
    override val name: String get() =
        when (archiveInfo) {
            null -> defaultName
            else -> customFields?.getFullGameTitle() ?: ""
        }

    fun getVideoId() = videoId

    fun getPoster() = poster

    fun getTags() = tags

    /**
     * Joins the two ids with a colon, e.g. accountId "12" and videoId "34" give "12:34".
     */
    fun getAccountKey() = "$accountId:$videoId"

    /**
     * The comparison ignores case, so "YES" or "Yes" count as a teaser, while a null value or
     * missing customFields gives false.
     */
    fun getIsAssetTeaser(): Boolean = customFields?.getIsAssetTeaser()?.lowercase() == "yes"

    /**
     * Attaching or clearing archive data changes getDuration, name, equals and hashCode, so do not
     * call this while the object is a key in a hash-based collection.
     */
    fun setArchiveInfo(archiveInfo: ArchivedVideoInfo?) {
        this.archiveInfo = archiveInfo
    }

    // The name is split into a title before the colon and four space-separated parts after it.
    fun createHighlightLabels(context: Context): Pair<String, String> {
        // Example: "Team A at Team B: 3 - 2 OT" gives the title "Team A at Team B" and the parts
        // "3", "-", "2", "OT" for the format string; text after a second colon and parts beyond
        // the fourth are dropped.
        return try {
            val byColon = name.split(":")
            val byNewLine = byColon[1].trim().split(" ")
            Pair(
                byColon[0],
                context.getString(
                    R.string.highlights_video_desc_format,
                    byNewLine[0],
                    byNewLine[1],
                    byNewLine[2],
                    byNewLine[3]
                )
            )
        } catch (e: IndexOutOfBoundsException) {
            // A name with no colon or fewer than four parts after it lands here and yields two
            // empty labels.
            Pair("", "")
        }
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "BrightcoveVideoInfo(poster=$poster, tags=$tags, accountId=$accountId, defaultName=$defaultName, customFields=$customFields, defaultDuration=$defaultDuration, id=$videoId, sources=$sources, archiveInfo=$archiveInfo)"
    }

    /**
     * The write order here is the read order in createFromParcel; inserting or reordering a field
     * on one side only will misread every field after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(poster)
        parcel.writeStringList(tags)
        parcel.writeString(accountId)
        parcel.writeString(defaultName)

        if (customFields == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customFields.writeToParcel(parcel, flags)
        }

        parcel.writeLong(defaultDuration)
        parcel.writeString(videoId)

        if (sources == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so the reader knows how many sources to
            // rebuild.
            parcel.writeInt(sources.size)
            sources.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (archiveInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // archiveInfo is a var, so Kotlin cannot smart-cast it after the null check and needs
            // the explicit assertion.
            archiveInfo!!.writeToParcel(parcel, flags)
        }
    }

    /**
     * Compares all nine constructor properties; position is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrightcoveVideoInfo) return false

        if (poster != other.poster) return false
        if (tags != other.tags) return false
        if (accountId != other.accountId) return false
        if (defaultName != other.defaultName) return false
        if (customFields != other.customFields) return false
        if (defaultDuration != other.defaultDuration) return false
        if (videoId != other.videoId) return false
        if (sources != other.sources) return false
        if (archiveInfo != other.archiveInfo) return false

        return true
    }

    /**
     * Nullable members contribute 0 when absent, and the same nine properties as equals are mixed
     * in, so equal objects hash equally.
     */
    override fun hashCode(): Int {
        var result = poster.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + defaultName.hashCode()
        result = 31 * result + (customFields?.hashCode() ?: 0)
        result = 31 * result + defaultDuration.hashCode()
        result = 31 * result + videoId.hashCode()
        result = 31 * result + (sources?.hashCode() ?: 0)
        result = 31 * result + (archiveInfo?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<BrightcoveVideoInfo> {
        /**
         * Each presence flag is read just before its member, mirroring writeToParcel; a 0 flag
         * skips the member and leaves it null.
         */
        override fun createFromParcel(parcel: Parcel): BrightcoveVideoInfo {
            return BrightcoveVideoInfo(
                poster = parcel.readString()!!,
                tags = parcel.createStringArrayList()!!,
                accountId = parcel.readString()!!,
                defaultName = parcel.readString()!!,
                customFields = if (parcel.readInt() == 0) null else CustomFields.CREATOR.createFromParcel(parcel),
                defaultDuration = parcel.readLong(),
                videoId = parcel.readString()!!,
                sources = if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    List(count) {
                        BrightcoveSource.CREATOR.createFromParcel(parcel)
                    }
                },
                archiveInfo = if (parcel.readInt() == 0) null else ArchivedVideoInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BrightcoveVideoInfo?> {
            return arrayOfNulls(size)
        }
    }
}
