package com.bitmovin.player.core.serializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Flat serializable form of a GEOB frame; the serial name sits under a different package from the
 * class and must remain stable for encoded data.
 */
@Serializable
@SerialName("com.bitmovin.player.json.serializers.GeobFrameSurrogate")
internal data class GeobFrameSurrogate(
    /**
     * The MIME type of the object.
     */
    val mimeType: String,

    /**
     * The filename of the embedded file.
     */
    val filename: String,

    /**
     * Textual annotation for the encapsulated binary data.
     */
    val description: String,

    /**
     * The binary data of the object.
     */
    val data: ByteArray,

    /**
     * The frame ID.
     */
    val id: String,

    /**
     * The frame type.
     */
    val type: String,
)
