/*
 * Wraps a private list of entries; length and get are the only ways to read it, and equality
 * covers both the entries and startTime.
 */
package com.bitmovin.player.api.metadata

/**
 * Timed metadata of a stream: its entries and the playback time in seconds they belong to.
 */
class Metadata(private val entries: List<Entry>, val startTime: Double) {

    /** One piece of metadata; [type] names its kind (ID3, EMSG, SCTE, DATERANGE). */
    interface Entry {
        val type: String
    }

    fun length(): Int = entries.size

    /**
     * Throws IndexOutOfBoundsException for any index outside 0 until length().
     */
    fun get(index: Int): Entry = entries[index]

    override fun equals(other: Any?): Boolean =
        other is Metadata && other.entries == entries && other.startTime == startTime

    override fun hashCode(): Int = 31 * entries.hashCode() + startTime.hashCode()

    override fun toString(): String = "Metadata(startTime=$startTime, entries=$entries)"
}
