package com.bitmovin.analytics.api.ssai

/**
 * The position of an SSAI AdBreak.
 *
 * @property position the serialized String representation of the position
 */
enum class SsaiAdPosition(val position: String) {
    PREROLL("preroll"),
    MIDROLL("midroll"),
    POSTROLL("postroll");

    /**
     * Returns the serialized form, so MIDROLL gives "midroll".
     */
    override fun toString() = position
}
