package com.bitmovin.player.core.r1

/**
 * Returns the same array instance, so changes through either reference are visible to both.
 */
internal object ByteArrayCopy {
    /**
     * Passes the given data through without copying it.
     *
     * @param data the data to pass through
     * @return data from the input
     */
    fun copyBytes(data: ByteArray) = data
}
