/*
 * Encodes an Android Bitmap as a PNG data-URI string; decoding is not supported and always throws
 * SerializationException.
 */
package com.bitmovin.player.core.serializers

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object BitmapSerializer : KSerializer<Bitmap> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("bitmap", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder) = throw SerializationException("Deserializing Bitmap not implemented")

    override fun serialize(encoder: Encoder, value: Bitmap) {
        val outputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        value.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        // Flag 0 is Base64.DEFAULT; the output is the PNG data-URI prefix followed by the encoded
        // bytes.
        encoder.encodeString("data:image/png;base64," + Base64.encodeToString(outputStream.toByteArray(), 0))
    }
}
