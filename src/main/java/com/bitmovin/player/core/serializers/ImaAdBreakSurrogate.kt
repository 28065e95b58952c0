/*
 * Represents an IMA ad break as a concrete ImaAdBreak that kotlinx.serialization can encode as a
 * nine-element structure. equals, hashCode and toString work on content, including the elements of
 * the fallbackTags array. The companion holds the shared element serializers and a write extension
 * that encodes elements in index order. The nested Serializer calls write to encode. To decode, it
 * fills locals in any order, marks each in a bit mask, demands the eight required elements and
 * defaults the optional ads to an empty list. AdTag and Ad values need the format's serializers
 * module for contextual and polymorphic lookup.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.ima.ImaAdBreak
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import java.util.ArrayList

internal class ImaAdBreakSurrogate(
    override val replaceContentDuration: Double?,
    override val id: String,
    override val scheduleTime: Double,
    override val fallbackTags: Array<AdTag>,
    override val position: String,
    override val skippableAfter: Double?,
    override val tag: AdTag,
    override val currentFallbackIndex: Int?,
    override val ads: List<Ad> = ArrayList(),
) : ImaAdBreak {
    /**
     * Every property takes part. Adding or removing one means updating equals, hashCode, toString,
     * write, the descriptor, childSerializers and deserialize together.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImaAdBreakSurrogate) return false

        if (replaceContentDuration != other.replaceContentDuration) return false
        if (id != other.id) return false
        // compareTo gives a total order, so NaN equals NaN and 0.0 differs from -0.0. This agrees
        // with Double.hashCode used in hashCode.
        if (scheduleTime.compareTo(other.scheduleTime) != 0) return false
        // This is a content comparison on the array, matching hashCode, which uses its content.
        // Two equal-content arrays therefore hash alike and compare equal.
        if (!fallbackTags.contentEquals(other.fallbackTags)) return false
        if (position != other.position) return false
        if (skippableAfter != other.skippableAfter) return false
        if (tag != other.tag) return false
        if (currentFallbackIndex != other.currentFallbackIndex) return false
        // Lists compare element by element with each Ad's equals, so two breaks with equal ads in
        // the same order match.
        if (ads != other.ads) return false

        return true
    }

    override fun hashCode(): Int {
        // A null property adds 0. Each step multiplies the running result by 31 before adding the
        // next property's hash, in the same property order that equals checks.
        var result = replaceContentDuration?.hashCode() ?: 0
        result = 31 * result + id.hashCode()
        result = 31 * result + scheduleTime.hashCode()
        result = 31 * result + fallbackTags.contentHashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + (skippableAfter?.hashCode() ?: 0)
        result = 31 * result + tag.hashCode()
        result = 31 * result + (currentFallbackIndex?.hashCode() ?: 0)
        result = 31 * result + ads.hashCode()
        return result
    }

    override fun toString(): String {
        // contentToString prints the array's elements rather than its identity, in step with the
        // content-based equals.
        return "DefaultImaAdBreakSurrogate(" +
                "replaceContentDuration=$replaceContentDuration, " +
                "id=$id, " +
                "scheduleTime=$scheduleTime, " +
                "fallbackTags=${fallbackTags.contentToString()}, " +
                "position=$position, " +
                "skippableAfter=$skippableAfter, " +
                "tag=$tag, " +
                "currentFallbackIndex=$currentFallbackIndex, " +
                "ads=$ads" +
                ")"
    }

    companion object {
        fun serializer(): KSerializer<ImaAdBreakSurrogate> = Serializer

        /**
         * Encodes elements 0 to 8 in descriptor order. Nullable numbers go through nullable
         * element calls, strings and the double use primitive calls, and the array, tag and ad
         * list use the serializers held in childSerializers.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmName("write")
        internal fun ImaAdBreakSurrogate.write(
            output: CompositeEncoder,
            serialDesc: SerialDescriptor,
            ) {
            output.encodeNullableSerializableElement(serialDesc, 0, Double.serializer(), replaceContentDuration)
            output.encodeStringElement(serialDesc, 1, id)
            output.encodeDoubleElement(serialDesc, 2, scheduleTime)
            // The unchecked cast holds because index 3 of childSerializers is the ArraySerializer
            // of AdTag built below.
            output.encodeSerializableElement(serialDesc, 3, childSerializers[3] as KSerializer<Array<AdTag>>, fallbackTags)
            output.encodeStringElement(serialDesc, 4, position)
            output.encodeNullableSerializableElement(serialDesc, 5, Double.serializer(), skippableAfter)
            output.encodeSerializableElement(serialDesc, 6, childSerializers[6] as KSerializer<AdTag>, tag)
            output.encodeNullableSerializableElement(serialDesc, 7, Int.serializer(), currentFallbackIndex)
            // ads is left out when it equals an empty list, unless the format asks for defaults to
            // be encoded. Any list without elements equals emptyList, so the default new
            // ArrayList() is omitted as well.
            if (output.shouldEncodeElementDefault(serialDesc, 8) || ads != emptyList<Ad>()) {
                output.encodeSerializableElement(serialDesc, 8, childSerializers[8] as KSerializer<List<Ad>>, ads)
            }
        }

        /**
         * Shared instance reported by childSerializers() for currentFallbackIndex.
         */
        internal val nullableInt: KSerializer<Int?> = Int.serializer().nullable

        private val nullableDouble: KSerializer<Double?> = Double.serializer().nullable

        /**
         * Indexed like the descriptor. Null entries belong to elements handled with dedicated
         * primitive or nullable calls, and only indices 3, 6 and 8 hold serializers, which write
         * and deserialize read with casts. ArraySerializer takes AdTag::class to build a typed
         * Array<AdTag>. PolymorphicSerializer records each Ad's concrete subtype, which must be
         * registered in the serializers module.
         */
        @Suppress("PrivatePropertyName")
        private val childSerializers: Array<KSerializer<*>?> = arrayOf<KSerializer<*>?>(
                null,
                null,
                null,
                ArraySerializer(AdTag::class, ContextualSerializer(AdTag::class)),
                null,
                null,
                ContextualSerializer(AdTag::class),
                null,
                ListSerializer(PolymorphicSerializer(Ad::class)),
        )
    }

    object Serializer : GeneratedSerializer<ImaAdBreakSurrogate> {
        override val descriptor: SerialDescriptor = run {
            // Passing this@Serializer links the descriptor to this serializer, so element
            // descriptors come from childSerializers().
            val elemDesc = PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.DefaultImaAdBreakSurrogate", this@Serializer, 9)
            elemDesc.addElement("replaceContentDuration", false)
            elemDesc.addElement("id", false)
            elemDesc.addElement("scheduleTime", false)
            elemDesc.addElement("fallbackTags", false)
            elemDesc.addElement("position", false)
            elemDesc.addElement("skippableAfter", false)
            elemDesc.addElement("tag", false)
            elemDesc.addElement("currentFallbackIndex", false)
            // true marks ads as optional. It is the only element deserialize lets be missing and
            // the only one write may leave out.
            elemDesc.addElement("ads", true)
            elemDesc
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            // The !! on indices 3, 6 and 8 rely on those being the non-null entries of the shared
            // array.
            val serializers: Array<KSerializer<*>?> = ImaAdBreakSurrogate.childSerializers
            return arrayOf<KSerializer<*>>(
                    nullableDouble,
                    String.serializer(),
                    Double.serializer(),
                    serializers[3]!!,
                    String.serializer(),
                    nullableDouble,
                    serializers[6]!!,
                    nullableInt,
                    serializers[8]!!,
            )
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

        override fun serialize(encoder: Encoder, value: ImaAdBreakSurrogate) {
            val serialDesc = descriptor
            val output = encoder.beginStructure(serialDesc)
            value.write(output, serialDesc)
            output.endStructure(serialDesc)
        }

        @Suppress("UNCHECKED_CAST")
        override fun deserialize(decoder: Decoder): ImaAdBreakSurrogate {
            val serialDesc = descriptor
            val serializers: Array<KSerializer<*>?> = ImaAdBreakSurrogate.childSerializers
            val inp = decoder.beginStructure(serialDesc)
            var replaceContentDuration: Double? = null
            var id: String? = null
            // 0.0 is only a placeholder. The result is built only after the mask confirms
            // scheduleTime was read.
            var scheduleTime = 0.0
            var fallbackTags: Array<AdTag>? = null
            var position: String? = null
            var skippableAfter: Double? = null
            var tag: AdTag? = null
            var currentFallbackIndex: Int? = null
            var ads: List<Ad>? = null
            // Bit n, from 0x1 for element 0 up to 0x100 for element 8, records that element n
            // arrived. An explicit null for a nullable element still sets its bit.
            var flags = 0
            var shouldDecode = true
            // The result is not used; elements are always decoded by index.
            inp.decodeSequentially()
            loop@while (shouldDecode) {
                val index = inp.decodeElementIndex(serialDesc)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> shouldDecode = false
                    0 -> {
                        replaceContentDuration = inp.decodeNullableSerializableElement(
                                serialDesc,
                                0,
                                Double.serializer(),
                                previousValue = replaceContentDuration
                        )
                        flags = flags or 0x1
                        continue@loop
                    }
                    1 -> {
                        id = inp.decodeStringElement(serialDesc, 1)
                        flags = flags or 0x2
                    }
                    2 -> {
                        scheduleTime = inp.decodeDoubleElement(serialDesc, 2)
                        flags = flags or 0x4
                    }
                    3 -> {
                        // The previous array is handed to the serializer, which decides how a
                        // repeated key combines with it.
                        fallbackTags = inp.decodeSerializableElement(
                                serialDesc,
                                3,
                                serializers[3] as KSerializer<Array<AdTag>>,
                                previousValue = fallbackTags
                        )
                        flags = flags or 0x8
                    }
                    4 -> {
                        position = inp.decodeStringElement(serialDesc, 4)
                        flags = flags or 0x10
                    }
                    5 -> {
                        skippableAfter = inp.decodeNullableSerializableElement(
                                serialDesc,
                                5,
                                Double.serializer(),
                                previousValue = skippableAfter
                        )
                        flags = flags or 0x20
                    }
                    6 -> {
                        tag = inp.decodeSerializableElement(
                                serialDesc,
                                6,
                                serializers[6] as KSerializer<AdTag>,
                                previousValue = tag
                        )
                        flags = flags or 0x40
                    }
                    7 -> {
                        currentFallbackIndex = inp.decodeNullableSerializableElement(
                                serialDesc,
                                7,
                                Int.serializer(),
                                previousValue = currentFallbackIndex
                        )
                        flags = flags or 0x80
                    }
                    8 -> {
                        // The previous list is handed to the list serializer, which decides how a
                        // repeated ads key combines with it.
                        ads = inp.decodeSerializableElement(
                                serialDesc,
                                8,
                                serializers[8] as KSerializer<List<Ad>>,
                                previousValue = ads
                        )
                        flags = flags or 0x100
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            inp.endStructure(serialDesc)
            // 0xff covers the bits for elements 0 to 7 and leaves out 0x100 for the optional ads.
            // Example: every element except id gives flags 0x1fd, and 0x1fd and 0xff is 0xfd, not
            // 0xff, so id is reported missing. Input with all but ads gives 0xff and passes.
            return if ((flags and 0xff) != 0xff) {
                throwMissingFieldException(flags, 255, serialDesc)
                throw NullPointerException()
            } else {
                // The !! assertions hold because the mask check guarantees those non-null elements
                // were decoded. ads becomes a new empty ArrayList when bit 0x100 is clear.
                ImaAdBreakSurrogate(
                        replaceContentDuration = replaceContentDuration,
                        id = id!!,
                        scheduleTime = scheduleTime,
                        fallbackTags = fallbackTags!!,
                        position = position!!,
                        skippableAfter = skippableAfter,
                        tag = tag!!,
                        currentFallbackIndex = currentFallbackIndex,
                        ads = if ((flags and 0x100) == 0) ArrayList() else ads!!,
                )
            }
        }
    }
}
