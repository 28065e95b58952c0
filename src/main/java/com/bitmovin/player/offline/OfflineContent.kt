/*
 * Describes content that is stored or can be stored, and moves it between processes as a
 * Parcelable. Writing always uses the byte form from serialize(). Reading goes through the
 * internal constructor, which decodes either those bytes or a legacy JSON string into a temporary
 * instance and copies its four values through the private constructor. CREATOR is the reader that
 * Android is given.
 */
package com.bitmovin.player.offline

import android.os.Parcel
import android.os.Parcelable
import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.json.JsonMapper
import com.bitmovin.player.core.offline.OfflineContentCreator
import com.bitmovin.player.core.offline.serialize
import com.bitmovin.player.core.r1.deserializeWithOfflineContentSurrogate
import kotlinx.serialization.decodeFromString

/**
 * A source that is or will be stored on the device: its config, the folder that holds all stored
 * content and the id of this content's own folder in it.
 */
class OfflineContent(
    val sourceConfig: SourceConfig,
    val rootFolder: String,
    val contentID: String,
    val resourceIdentifierCallback: ResourceIdentifierCallback? = null,
) : Parcelable {

    /**
     * Copies another instance's values, which lets the parcel constructor build from a decoded
     * instance, since a secondary constructor must delegate in a single expression.
     */
    private constructor(other: OfflineContent) : this(
        other.sourceConfig,
        other.rootFolder,
        other.contentID,
        other.resourceIdentifierCallback,
    )

    /**
     * Reads what [writeToParcel] wrote; with legacy set, the parcel holds the plain JSON form of
     * the content instead.
     */
    internal constructor(parcel: Parcel, legacy: Boolean) : this(
        if (legacy) {
            // A null string from the parcel throws here instead of yielding content with missing
            // fields.
            JsonMapper.jsonWriter.decodeFromString<OfflineContent>(parcel.readString()!!)
        } else {
            parcel.createByteArray()!!.deserializeWithOfflineContentSurrogate()
        },
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByteArray(serialize())
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfflineContent> = OfflineContentCreator

        @JvmStatic
        fun create(
            sourceConfig: SourceConfig,
            rootFolder: String,
            contentID: String,
        ): OfflineContent = OfflineContent(sourceConfig, rootFolder, contentID)

        /**
         * The parameters come in a different order than in the first overload, with the content id
         * first, and only this overload sets the callback.
         */
        @JvmStatic
        fun create(
            contentId: String,
            rootFolderPath: String,
            sourceConfig: SourceConfig,
            resourceIdentifierCallback: ResourceIdentifierCallback?,
        ): OfflineContent = OfflineContent(sourceConfig, rootFolderPath, contentId, resourceIdentifierCallback)
    }
}
