/*
 * Models ID3 frames: a shared base class gives every frame the type ID3, and each subclass either
 * fixes its frame id or takes it from the caller.
 */
package com.bitmovin.player.api.metadata.id3

import com.bitmovin.player.api.metadata.Metadata

/**
 * An ID3 frame with its frame [id].
 */
abstract class Id3Frame(val id: String) : Metadata.Entry {
    override val type: String get() = TYPE

    companion object {
        const val TYPE = "ID3"
    }
}

/**
 * Fixed frame id APIC; like the other frames, this is a plain class, so equality is by reference.
 */
class ApicFrame(
    val mimeType: String,
    val description: String?,
    val pictureType: Int,
    val pictureData: ByteArray,
) : Id3Frame("APIC")

/**
 * Takes its frame id from the caller, as TextInformationFrame and UrlLinkFrame also do; the other
 * frames fix theirs.
 */
class BinaryFrame(id: String, val data: ByteArray) : Id3Frame(id)

class ChapterFrame(
    val chapterId: String,
    val startTimeMs: Int,
    val endTimeMs: Int,
    val startOffset: Long,
    val endOffset: Long,
    val subFrames: Array<Id3Frame>,
) : Id3Frame("CHAP") {
    val subFrameCount: Int get() = subFrames.size

    /**
     * Returns null, rather than throwing, for any index outside 0 until subFrameCount.
     */
    fun getSubFrame(index: Int): Id3Frame? = subFrames.getOrNull(index)
}

/**
 * Fixed frame id CTOC; its sub-frames are read the same way as in ChapterFrame.
 */
class ChapterTocFrame(
    val elementId: String,
    val isRoot: Boolean,
    val isOrdered: Boolean,
    val children: Array<String>,
    val subFrames: Array<Id3Frame>,
) : Id3Frame("CTOC") {
    val subFrameCount: Int get() = subFrames.size

    fun getSubFrame(index: Int): Id3Frame? = subFrames.getOrNull(index)
}

class CommentFrame(val language: String, val description: String, val text: String) : Id3Frame("COMM")

class GeobFrame(
    val mimeType: String,
    val filename: String,
    val description: String,
    val data: ByteArray,
) : Id3Frame("GEOB")

class PrivFrame(val owner: String, val privateData: ByteArray) : Id3Frame("PRIV")

class TextInformationFrame(id: String, val description: String?, val value: String) : Id3Frame(id)

class UrlLinkFrame(id: String, val description: String?, val url: String) : Id3Frame(id)
