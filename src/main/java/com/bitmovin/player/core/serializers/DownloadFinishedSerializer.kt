/*
 * Converts SourceEvent.DownloadFinished to and from a seven-element structure that describes one
 * finished HTTP download: its request type, url, optional redirect location, time, status, size
 * and success flag. The descriptor gives each element an index from 0 to 6. Serialize writes the
 * elements in that order, while deserialize accepts them in whatever order the decoder reports and
 * sets one bit of seen for each index. The mask check runs after the structure is closed, and that
 * check is what lets the non-null assertions on downloadType and url hold.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
// Relies on the published internals of kotlinx.serialization that generated serializers use
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.network.HttpRequestType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.internal.throwMissingFieldException

internal object DownloadFinishedSerializer : KSerializer<SourceEvent.DownloadFinished> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.DownloadFinished", null, 7).apply {
            addElement("downloadType", false)
            addElement("url", false)
            // Required even though its value may be null: the element must be present, and a null
            // value passes through the nullable element calls.
            addElement("lastRedirectLocation", false)
            addElement("downloadTime", false)
            addElement("httpStatus", false)
            addElement("size", false)
            addElement("isSuccess", false)
        }

    override fun deserialize(decoder: Decoder): SourceEvent.DownloadFinished {
        decoder.beginStructure(descriptor).run {
            decodeSequentially()
            // The holders start as null, zero or false, but these starting values are never
            // returned, because any element left unread fails the mask check.
            var downloadType: HttpRequestType? = null
            var url: String? = null
            var lastRedirectLocation: String? = null
            var downloadTime = 0.0
            var httpStatus = 0
            var size = 0L
            var isSuccess = false
            // One bit per element read; all elements are required
            var seen = 0

            eachIndex@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // Built from HttpRequestType.values(), so the enum's constants define
                        // which values are accepted; serialize builds the same serializer, so both
                        // directions agree.
                        downloadType = decodeSerializableElement(
                            descriptor,
                            index,
                            createSimpleEnumSerializer("com.bitmovin.player.api.network.HttpRequestType", HttpRequestType.values()),
                            downloadType
                        )
                        seen = seen or 0x1
                    }
                    1 -> {
                        url = decodeStringElement(descriptor, index)
                        seen = seen or 0x2
                    }
                    2 -> {
                        // A null on the wire yields null here and still sets bit 0x4, so an
                        // explicit null counts as present.
                        lastRedirectLocation = decodeNullableSerializableElement(descriptor, index, String.serializer(), lastRedirectLocation)
                        seen = seen or 0x4
                    }
                    3 -> {
                        downloadTime = decodeDoubleElement(descriptor, index)
                        seen = seen or 0x8
                    }
                    4 -> {
                        httpStatus = decodeIntElement(descriptor, index)
                        seen = seen or 0x10
                    }
                    5 -> {
                        size = decodeLongElement(descriptor, index)
                        seen = seen or 0x20
                    }
                    6 -> {
                        isSuccess = decodeBooleanElement(descriptor, index)
                        seen = seen or 0x40
                    }
                    CompositeDecoder.DECODE_DONE -> break@eachIndex
                    else -> throw UnknownFieldException(index)
                }
            }

            endStructure(descriptor)
            // 0x7f covers the low seven bits, one for each element. Example: input that lacks
            // httpStatus gives seen = 0x6f, and 0x6f and 0x7f = 0x6f, which is not 0x7f, so
            // MissingFieldException names httpStatus.
            if ((seen and 0x7f) != 0x7f) {
                throwMissingFieldException(seen, 0x7f, descriptor)
            }
            // lastRedirectLocation is passed without an assertion because null is a legal value
            // for it.
            return SourceEvent.DownloadFinished(downloadType!!, url!!, lastRedirectLocation, downloadTime, httpStatus, size, isSuccess)
        }
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.DownloadFinished) {
        encoder.beginStructure(descriptor).run {
            // Writes with the same indices 0 to 6 that deserialize matches on; changing an index
            // on only one side breaks round trips.
            encodeSerializableElement(
                descriptor,
                0,
                createSimpleEnumSerializer("com.bitmovin.player.api.network.HttpRequestType", HttpRequestType.values()),
                value.downloadType
            )
            encodeStringElement(descriptor, 1, value.url)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.lastRedirectLocation)
            encodeDoubleElement(descriptor, 3, value.downloadTime)
            encodeIntElement(descriptor, 4, value.httpStatus)
            encodeLongElement(descriptor, 5, value.size)
            encodeBooleanElement(descriptor, 6, value.isSuccess)
            endStructure(descriptor)
        }
    }
}
