package scte

/**
 * An SCTE-35 tag of an HLS media playlist: its [name], the playlist time in microseconds it
 * belongs to, and its attribute list [value].
 */
data class ScteTag(val name: String, val startTimeUs: Long, val value: String)
