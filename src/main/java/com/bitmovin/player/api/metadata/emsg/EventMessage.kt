/*
 * Holds one event message as an entry of type EMSG; durationMs may be null.
 */
package com.bitmovin.player.api.metadata.emsg

import com.bitmovin.player.api.metadata.Metadata

/**
 * An event message (DASH EMSG box or event stream event).
 */
class EventMessage(
    val schemeIdUri: String,
    val value: String,
    val durationMs: Long?,
    val id: Long,
    val messageData: ByteArray,
) : Metadata.Entry {
    override val type: String get() = TYPE

    /**
     * messageData is compared by content and hashed with contentHashCode, because a ByteArray's
     * own equals compares identity; this keeps equals and hashCode in step.
     */
    override fun equals(other: Any?): Boolean = other is EventMessage && schemeIdUri == other.schemeIdUri &&
        value == other.value && durationMs == other.durationMs && id == other.id &&
        messageData.contentEquals(other.messageData)

    override fun hashCode(): Int = listOf(schemeIdUri, value, durationMs, id, messageData.contentHashCode()).hashCode()

    companion object {
        const val TYPE = "EMSG"
    }
}
