/*
 * Describes a thumbnail for serialization: its start and end times, the image uri written under
 * the key url through a contextual serializer, its text, and an optional region given by x, y, w
 * and h. The region values default to -1 and are never encoded while they hold that default, so a
 * thumbnail without a region is written without those keys.
 */
package com.bitmovin.player.core.serializers

import android.net.Uri
import kotlinx.serialization.Contextual
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("com.bitmovin.player.json.serializers.ThumbnailSurrogate")
internal class ThumbnailSurrogate(
    val start: Double,
    val end: Double,
    @SerialName("url")
    @Contextual
    val uri: Uri,
    val text: String
) {
    // Negative values are stored as -1, which marks the value as unset and keeps it out of the output.
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    var x = -1
        set(value) {
            field = if (value < 0) -1 else value
        }

    @EncodeDefault(EncodeDefault.Mode.NEVER)
    var y = -1
        set(value) {
            field = if (value < 0) -1 else value
        }

    @SerialName("w")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    var width = -1
        set(value) {
            field = if (value < 0) -1 else value
        }

    @SerialName("h")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    var height = -1
        set(value) {
            field = if (value < 0) -1 else value
        }

    /**
     * Each region value is routed through its setter, so a negative argument such as -5 becomes -1
     * and is left out of the output.
     */
    constructor(
        start: Double,
        end: Double,
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        uri: Uri,
        text: String
    ) : this(start, end, uri, text) {
        this.x = x
        this.y = y
        this.width = width
        this.height = height
    }
}
