/*
 * Holds an offline source configuration in a shape kotlinx.serialization can read and write, on
 * top of the values it passes to BaseSourceConfig. The first constructor takes domain values and
 * derives the cache and state paths from File objects. The second is called by
 * OfflineSourceConfigSurrogateSerializer.deserialize with raw element values and a mask of which
 * of the 20 elements were read; it picks URL and type, enforces the required elements and fills in
 * defaults. serialize delegates to writeSelf, which omits optional elements equal to those
 * defaults so that decoding restores them. fieldSerializers is shared by both directions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.vr.VrConfig
import java.io.File
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Every overriding property is assigned in each constructor. The offline-only fields (drmId, the
 * cache and state paths, the restriction flag) exist only in this class.
 */
@SuppressWarnings("MagicNumber")
internal class OfflineSourceConfigSurrogate : BaseSourceConfig {
    /**
     * Comes from the constructor argument, or, in the decoding constructor, from the first
     * non-null of dash, hls, smooth and progressive.
     */
    override val url: String

    override val type: SourceType

    override val title: String?

    override val description: String?

    val poster: String?

    val isPersistentPoster: Boolean

    override val sourceOptions: SourceOptions?

    override val subtitleTracks: List<SubtitleTrack>

    override val thumbnailTrack: ThumbnailTrack?

    override val drm: DrmConfig?

    override val vr: VrConfig

    override val videoCodecPriority: List<String>

    override val audioCodecPriority: List<String>

    override val metadata: Map<String, String>?

    val drmId: ByteArray?

    private val cacheDirectory: File?

    private val trackStateFile: File?

    val isRestrictToOffline: Boolean

    /**
     * In the domain constructor this is the absolute path of cacheDirectory. In a decoded instance
     * the File is null and this string comes straight from cache_dir, or is null when that element
     * is absent.
     */
    val cacheDir: String?

    val stateFile: String?

    constructor(
        url: String,
        type: SourceType,
        title: String?,
        description: String?,
        poster: String?,
        isPersistentPoster: Boolean,
        sourceOptions: SourceOptions?,
        subtitleTracks: List<SubtitleTrack>,
        thumbnailTrack: ThumbnailTrack?,
        drm: DrmConfig?,
        vr: VrConfig,
        videoCodecPriority: List<String>,
        audioCodecPriority: List<String>,
        metadata: Map<String, String>?,
        drmId: ByteArray?,
        cacheDirectory: File?,
        trackStateFile: File?,
        isRestrictToOffline: Boolean,
    ) : super(url, type, poster, isPersistentPoster, sourceOptions) {
        // Each val is assigned here explicitly because the class has two independent constructors
        // and no primary one to initialise them.
        this.url = url
        this.type = type
        this.title = title
        this.description = description
        this.poster = poster
        this.isPersistentPoster = isPersistentPoster
        this.sourceOptions = sourceOptions
        this.subtitleTracks = subtitleTracks
        this.thumbnailTrack = thumbnailTrack
        this.drm = drm
        this.vr = vr
        this.videoCodecPriority = videoCodecPriority
        this.audioCodecPriority = audioCodecPriority
        this.metadata = metadata
        this.drmId = drmId
        this.cacheDirectory = cacheDirectory
        this.trackStateFile = trackStateFile
        this.isRestrictToOffline = isRestrictToOffline
        // The paths are computed once here. writeSelf compares them against the Files again to
        // decide whether to write them.
        this.cacheDir = this.cacheDirectory?.absolutePath
        this.stateFile = this.trackStateFile?.absolutePath
    }

    /**
     * Builds an instance from decoded raw values. In seen1, bit (1 shl i) is set for each element
     * index i that was read; below, it decides between the decoded value and a default.
     */
    @SuppressWarnings("CognitiveComplexMethod")
    constructor(
        seen1: Int,
        dash: String?,
        hls: String?,
        smooth: String?,
        progressive: String?,
        sourceOptions: SourceOptionsSurrogate?,
        title: String?,
        description: String?,
        poster: String?,
        isPersistentPoster: Boolean,
        subtitleTracks: List<SubtitleTrack>?,
        thumbnailTrack: ThumbnailTrack?,
        drm: @Serializable(with = DrmConfigSerializer::class) DrmConfig?,
        vr: VrConfig?,
        videoCodecPriority: List<String>?,
        audioCodecPriority: List<String>?,
        metadata: Map<String, String>?,
        drmId: ByteArray?,
        isRestrictToOffline: Boolean,
        cacheDir: String?,
        stateFile: String?,
        serializationConstructorMarker: SerializationConstructorMarker?,
    ) : super(
        dash ?: hls ?: smooth ?: progressive,
        when {
            // Precedence is dash, then hls, then smooth. For example, with both hls and smooth
            // present the type is Hls, which matches the url chosen just above.
            dash != null -> SourceType.Dash
            hls != null -> SourceType.Hls
            smooth != null -> SourceType.Smooth
            else -> SourceType.Progressive
        },
        poster,
        isPersistentPoster,
        sourceOptions?.let { SourceOptions(it.startOffset, it.startOffsetTimelineReference) },
    ) {
        // title, thumbnailTrack, drm_key and restrict_to_offline are required
        if (197664 != (seen1 and 197664)) {
            // The mask 197664 is 32 + 1024 + 65536 + 131072, that is bits 5, 10, 16 and 17.
            // Example: input lacking drm_key gives seen1 and 197664 = 132128, so the exception is
            // thrown before any property is set.
            throwMissingFieldException(seen1, 197664, OfflineSourceConfigSurrogateSerializer.descriptor)
        }

        // URL and type come from whichever address element was decoded.
        this.url = dash ?: hls ?: smooth ?: progressive ?: ""
        // This uses the same precedence as the base call, so the overriding type and url agree
        // with the values given to the base.
        this.type = when {
            dash != null -> SourceType.Dash
            hls != null -> SourceType.Hls
            smooth != null -> SourceType.Smooth
            else -> SourceType.Progressive
        }

        // No mask test is needed for title because bit 5 is required. An explicit null title still
        // sets the bit and is kept.
        this.title = title

        // Each optional element follows one pattern: if its bit is clear the default is used,
        // otherwise the decoded value. Example: a seen1 without 64 means description was absent,
        // so it becomes null. These defaults are the same values writeSelf leaves out, so omitted
        // elements come back unchanged.
        this.description = if (0 == (seen1 and 64)) {
            null
        } else {
            description
        }

        this.poster = if (0 == (seen1 and 128)) {
            null
        } else {
            poster
        }

        this.isPersistentPoster = if (0 == (seen1 and 256)) {
            false
        } else {
            isPersistentPoster
        }

        this.sourceOptions = null

        this.subtitleTracks = if (0 == (seen1 and 512)) {
            emptyList()
        } else {
            // The assertion relies on element 9 being decoded with a non-nullable list serializer,
            // so a set bit implies a non-null list.
            subtitleTracks!!
        }

        // Required bit 10 was checked above, so the decoded value is used as it is, null included.
        this.thumbnailTrack = thumbnailTrack

        this.drm = if (0 == (seen1 and 2048)) {
            null
        } else {
            drm
        }

        this.vr = if (0 == (seen1 and 4096)) {
            // An absent vr becomes a fresh VrConfig(), the same value writeSelf compares against
            // before writing element 12.
            VrConfig()
        } else {
            vr!!
        }

        this.videoCodecPriority = if (0 == (seen1 and 8192)) {
            emptyList()
        } else {
            videoCodecPriority!!
        }

        this.audioCodecPriority = if (0 == (seen1 and 16384)) {
            emptyList()
        } else {
            audioCodecPriority!!
        }

        this.metadata = if (0 == (seen1 and 32768)) {
            null
        } else {
            metadata
        }

        // drmId and isRestrictToOffline are required (bits 16 and 17), so no default is chosen for
        // them.
        this.drmId = drmId

        // A decoded instance has no File objects; only the path strings below come from the input.
        this.cacheDirectory = null
        this.trackStateFile = null
        this.isRestrictToOffline = isRestrictToOffline

        // Bit 262144 is element 18 (cache_dir) and bit 524288 is element 19 (state_file).
        this.cacheDir = if (0 == (seen1 and 262144)) {
            null
        } else {
            cacheDir
        }

        this.stateFile = if (0 == (seen1 and 524288)) {
            null
        } else {
            stateFile
        }
    }

    companion object {
        /**
         * The entries line up by index with the descriptor's 20 elements. An entry exists only for
         * the list, map and contextual serializers at 9, 10, 12, 13, 14 and 15, and is null where
         * an element builds its serializer at the call site. The cast to KSerializer<Any> lets
         * these be used with Any-typed values, and deserialize casts the results back. The
         * contextual entries need SubtitleTrack, ThumbnailTrack and VrConfig serializers
         * registered in the format's module.
         */
        @Suppress("UNCHECKED_CAST")
        private val fieldSerializers: Array<KSerializer<Any>?> = arrayOf<KSerializer<*>?>(
            null, null, null, null, null, null,
            null, null, null, ListSerializer(ContextualSerializer(SubtitleTrack::class, null, emptyArray())),
            ContextualSerializer(ThumbnailTrack::class, null, emptyArray()),
            null, ContextualSerializer(VrConfig::class, null, emptyArray()),
            ListSerializer(String.serializer()), ListSerializer(String.serializer()),
            MapSerializer(String.serializer(), String.serializer()), null, null, null, null,
        ) as Array<KSerializer<Any>?>

        /**
         * Writes elements 5 through 19 into a structure the caller has already opened and will
         * close. Indices 0 to 4 are not written in this method, so the base class's writeSelf is
         * called before index 5.
         */
        fun writeSelf(self: OfflineSourceConfigSurrogate, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            BaseSourceConfig.writeSelf(self, output, serialDesc)
            // title, thumbnailTrack, drmId and isRestrictToOffline are written unconditionally,
            // even when null, because the reader requires their elements.
            output.encodeNullableSerializableElement(
                serialDesc, 5, String.serializer(),
                self.title,
            )
            // Optional elements are written when the format asks for defaults, as Json does with
            // encodeDefaults, or when the value differs from the default that the decoding
            // constructor restores.
            if (output.shouldEncodeElementDefault(serialDesc, 6) || self.description != null) {
                output.encodeNullableSerializableElement(
                    serialDesc, 6, String.serializer(),
                    self.description,
                )
            }
            if (output.shouldEncodeElementDefault(serialDesc, 7) || self.poster != null) {
                output.encodeNullableSerializableElement(
                    serialDesc, 7, String.serializer(),
                    self.poster,
                )
            }
            if (output.shouldEncodeElementDefault(serialDesc, 8) || self.isPersistentPoster) {
                output.encodeBooleanElement(serialDesc, 8, self.isPersistentPoster)
            }
            // This uses list equality, so any non-empty list is written and an empty one is
            // skipped unless defaults are requested.
            if (output.shouldEncodeElementDefault(serialDesc, 9) || self.subtitleTracks != emptyList<Any>()) {
                output.encodeSerializableElement(
                    serialDesc, 9, fieldSerializers[9]!!,
                    self.subtitleTracks,
                )
            }
            output.encodeNullableSerializableElement(
                serialDesc, 10, fieldSerializers[10]!!,
                self.thumbnailTrack,
            )
            if (output.shouldEncodeElementDefault(serialDesc, 11) ||
                self.drm != null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc, 11, DrmConfigSerializer, self.drm,
                )
            }
            // Unlike the other optional elements, vr does not consult shouldEncodeElementDefault
            // and is written only when it differs from VrConfig().
            if (self.vr != VrConfig()) {
                output.encodeSerializableElement(serialDesc, 12, fieldSerializers[12]!!, self.vr)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 13) || self.videoCodecPriority != emptyList<Any>()) {
                output.encodeSerializableElement(
                    serialDesc, 13, fieldSerializers[13]!!,
                    self.videoCodecPriority,
                )
            }
            if (output.shouldEncodeElementDefault(serialDesc, 14) || self.audioCodecPriority != emptyList<Any>()) {
                output.encodeSerializableElement(
                    serialDesc, 14, fieldSerializers[14]!!,
                    self.audioCodecPriority,
                )
            }
            if (output.shouldEncodeElementDefault(serialDesc, 15) ||
                self.metadata != null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc, 15, fieldSerializers[15]!!,
                    self.metadata,
                )
            }
            output.encodeNullableSerializableElement(serialDesc, 16, ByteArraySerializer(), self.drmId)
            output.encodeBooleanElement(serialDesc, 17, self.isRestrictToOffline)
            // The paths are only written when they differ from the ones derived from the files
            if (output.shouldEncodeElementDefault(serialDesc, 18) ||
                self.cacheDir != self.cacheDirectory?.absolutePath
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc, 18, String.serializer(),
                    self.cacheDir,
                )
            }
            // For a decoded instance both Files are null, so a non-null cache_dir or state_file is
            // written and a null one is skipped.
            if (output.shouldEncodeElementDefault(serialDesc, 19) ||
                self.stateFile != self.trackStateFile?.absolutePath
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc, 19, String.serializer(),
                    self.stateFile,
                )
            }
        }

        /**
         * Returns the serializer object below, the same one whose descriptor the decoding
         * constructor uses for its missing-field error.
         */
        fun serializer(): KSerializer<OfflineSourceConfigSurrogate> {
            return OfflineSourceConfigSurrogateSerializer
        }
    }

    /**
     * Reads and writes the 20-element structure. Decoding gathers raw values and a seen-mask, then
     * leaves defaults and required checks to the decoding constructor.
     */
    internal object OfflineSourceConfigSurrogateSerializer :
        GeneratedSerializer<OfflineSourceConfigSurrogate> {
        /**
         * Element names and indices here must line up with childSerializers, fieldSerializers, the
         * bit values in deserialize and the masks in the decoding constructor. The boolean marks
         * optional elements. Passing this serializer lets the descriptor take its child element
         * descriptors from childSerializers.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.OfflineSourceConfigSurrogate", this, 20).apply {
                addElement("dash", true)
                addElement("hls", true)
                addElement("smooth", true)
                addElement("progressive", true)
                addElement("options", true)
                addElement("title", false)
                addElement("description", true)
                addElement("poster", true)
                addElement("isPersistentPoster", true)
                addElement("subtitleTracks", true)
                addElement("thumbnailTrack", false)
                addElement("drm", true)
                addElement("vr", true)
                addElement("videoCodecPriority", true)
                addElement("audioCodecPriority", true)
                addElement("metadata", true)
                // The four entries marked false (title, thumbnailTrack, drm_key,
                // restrict_to_offline) are exactly the bits in mask 197664.
                addElement("drm_key", false)
                addElement("restrict_to_offline", false)
                addElement("cache_dir", true)
                addElement("state_file", true)
            }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return emptyArray()
        }

        /**
         * Entry i must describe element i. The nullable wrappers match elements whose values may
         * be null.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                String.serializer().nullable, String.serializer().nullable,
                String.serializer().nullable, String.serializer().nullable, SourceOptionsSurrogate.SourceOptionsSurrogateSerializer,
                String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
                Boolean.serializer(), fieldSerializers[9]!!, fieldSerializers[10]!!.nullable,
                DrmConfigSerializer.nullable, fieldSerializers[12]!!, fieldSerializers[13]!!,
                fieldSerializers[14]!!, fieldSerializers[15]!!.nullable, ByteArraySerializer().nullable,
                Boolean.serializer(), String.serializer().nullable, String.serializer().nullable,
            )
        }

        @Suppress("UNCHECKED_CAST")
        override fun deserialize(decoder: Decoder): OfflineSourceConfigSurrogate {
            val input = decoder.beginStructure(descriptor)
            input.decodeSequentially()

            // Locals start at null or false. A value counts only if its bit is set in bitMask,
            // which the decoding constructor checks.
            var dash: String? = null
            var hls: String? = null
            var smooth: String? = null
            var progressive: String? = null
            var sourceOptions: SourceOptionsSurrogate? = null

            var title: String? = null
            var description: String? = null
            var poster: String? = null

            var isPersistentPoster = false
            var subtitleTracks: List<SubtitleTrack>? = null
            var thumbnailTrack: ThumbnailTrack? = null
            var drm: DrmConfig? = null
            var vr: VrConfig? = null
            var videoCodecPriority: List<String>? = null
            var audioCodecPriority: List<String>? = null
            var metadata: Map<String, String>? = null
            var drmId: ByteArray? = null

            var isRestrictToOffline = false
            var cacheDir: String? = null
            var stateFile: String? = null

            var bitMask = 0
            var readMore = true

            // Elements may arrive in any order and are dispatched by index. Element i sets bit 1
            // shl i; for example, index 11 (drm) sets 2048. An index outside 0 to 19 throws
            // UnknownFieldException.
            while (readMore) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> readMore = false
                    0 -> dash = input.decodeNullableSerializableElement(
                        descriptor, 0, String.serializer(),
                        dash,
                    ).also { bitMask = bitMask or 1 }
                    1 -> hls = input.decodeNullableSerializableElement(
                        descriptor, 1, String.serializer(),
                        hls,
                    ).also { bitMask = bitMask or 2 }
                    2 -> smooth = input.decodeNullableSerializableElement(
                        descriptor, 2, String.serializer(),
                        smooth,
                    ).also { bitMask = bitMask or 4 }
                    3 -> progressive = input.decodeNullableSerializableElement(
                        descriptor, 3, String.serializer(),
                        progressive,
                    ).also { bitMask = bitMask or 8 }
                    // options is decoded with a non-nullable serializer, unlike the address
                    // strings around it.
                    4 -> sourceOptions = input.decodeSerializableElement(
                        descriptor, 4, SourceOptionsSurrogate.SourceOptionsSurrogateSerializer,
                        sourceOptions,
                    ).also { bitMask = bitMask or 16 }
                    5 -> title = input.decodeNullableSerializableElement(
                        descriptor, 5, String.serializer(),
                        title,
                    ).also { bitMask = bitMask or 32 }
                    6 -> description = input.decodeNullableSerializableElement(
                        descriptor, 6, String.serializer(),
                        description,
                    ).also { bitMask = bitMask or 64 }
                    7 -> poster = input.decodeNullableSerializableElement(
                        descriptor, 7, String.serializer(),
                        poster,
                    ).also { bitMask = bitMask or 128 }
                    8 -> isPersistentPoster = input.decodeBooleanElement(descriptor, 8)
                        .also { bitMask = bitMask or 256 }
                    // Results from the shared Any-typed serializers are cast back to the element
                    // type.
                    9 -> subtitleTracks = input.decodeSerializableElement(
                        descriptor, 9, fieldSerializers[9]!!,
                        subtitleTracks,
                    ).also { bitMask = bitMask or 512 } as List<SubtitleTrack>
                    10 -> thumbnailTrack = input.decodeNullableSerializableElement(
                        descriptor, 10, fieldSerializers[10]!!,
                        thumbnailTrack,
                    ).also { bitMask = bitMask or 1024 } as ThumbnailTrack?
                    11 -> drm = input.decodeNullableSerializableElement(
                        descriptor, 11, DrmConfigSerializer,
                        drm,
                    ).also { bitMask = bitMask or 2048 }
                    12 -> vr = input.decodeSerializableElement(descriptor, 12, fieldSerializers[12]!!, vr)
                        .also { bitMask = bitMask or 4096 } as VrConfig
                    13 -> videoCodecPriority = input.decodeSerializableElement(
                        descriptor, 13, fieldSerializers[13]!!,
                        videoCodecPriority,
                    ).also { bitMask = bitMask or 8192 } as List<String>
                    14 -> audioCodecPriority = input.decodeSerializableElement(
                        descriptor, 14, fieldSerializers[14]!!,
                        audioCodecPriority,
                    ).also { bitMask = bitMask or 16384 } as List<String>
                    15 -> metadata = input.decodeNullableSerializableElement(
                        descriptor, 15, fieldSerializers[15]!!,
                        metadata,
                    ).also { bitMask = bitMask or 32768 } as Map<String, String>?
                    16 -> drmId = input.decodeNullableSerializableElement(
                        descriptor, 16, ByteArraySerializer(),
                        drmId,
                    ).also { bitMask = bitMask or 65536 }
                    17 -> isRestrictToOffline = input.decodeBooleanElement(descriptor, 17)
                        .also { bitMask = bitMask or 131072 }
                    18 -> cacheDir = input.decodeNullableSerializableElement(
                        descriptor, 18, String.serializer(),
                        cacheDir,
                    ).also { bitMask = bitMask or 262144 }
                    19 -> stateFile = input.decodeNullableSerializableElement(
                        descriptor, 19, String.serializer(),
                        stateFile,
                    ).also { bitMask = bitMask or 524288 }
                    else -> throw UnknownFieldException(index)
                }
            }

            input.endStructure(descriptor)

            // seen1 carries the mask so that the constructor can tell an absent element from one
            // decoded as null or false.
            return OfflineSourceConfigSurrogate(
                seen1 = bitMask,
                dash = dash,
                hls = hls,
                smooth = smooth,
                progressive = progressive,
                sourceOptions = sourceOptions,
                title = title,
                description = description,
                poster = poster,
                isPersistentPoster = isPersistentPoster,
                subtitleTracks = subtitleTracks,
                thumbnailTrack = thumbnailTrack,
                drm = drm,
                vr = vr,
                videoCodecPriority = videoCodecPriority,
                audioCodecPriority = audioCodecPriority,
                metadata = metadata,
                drmId = drmId,
                isRestrictToOffline = isRestrictToOffline,
                cacheDir = cacheDir,
                stateFile = stateFile,
                serializationConstructorMarker = null,
            )
        }

        /**
         * Field output is delegated to writeSelf. This method only frames it with beginStructure
         * and endStructure.
         */
        override fun serialize(encoder: Encoder, value: OfflineSourceConfigSurrogate) {
            val output = encoder.beginStructure(descriptor)
            OfflineSourceConfigSurrogate.writeSelf(value, output, descriptor)
            output.endStructure(descriptor)
        }
    }
}
