/*
 * Collects a source's options through the overloaded addOption calls and serializes them with the
 * class's own serializer(). Each property stays null until its overload is called, and
 * EncodeDefault NEVER leaves out any property still at its null default.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.source.TimelineReferencePoint
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "options" object of a serialized source config: the poster flag and the start offset. Each
 * option is written only once it was added.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("com.bitmovin.player.json.serializers.SourceOptionsSurrogate")
internal class SourceOptionsSurrogate {
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    var persistentPoster: Boolean? = null
        private set

    @EncodeDefault(EncodeDefault.Mode.NEVER)
    var startOffset: Double? = null
        private set

    @EncodeDefault(EncodeDefault.Mode.NEVER)
    var startOffsetTimelineReference: TimelineReferencePoint? = null
        private set

    fun addOption(persistentPoster: Boolean) {
        this.persistentPoster = persistentPoster
    }

    /**
     * Passing null puts startOffset back to its default, so it is then left out of the output.
     */
    fun addOption(startOffset: Double?) {
        this.startOffset = startOffset
    }

    fun addOption(startOffsetTimelineReference: TimelineReferencePoint?) {
        this.startOffsetTimelineReference = startOffsetTimelineReference
    }

    /**
     * Delegates every member to the class's serializer(), making it available as a named object.
     */
    object SourceOptionsSurrogateSerializer : KSerializer<SourceOptionsSurrogate> by serializer()
}
