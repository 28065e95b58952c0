package com.bitmovin.player.core.buffer

import com.bitmovin.player.api.buffer.BufferLevel
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.media.MediaType

/**
 * A fun interface, so a lambda taking type and media can serve as the provider.
 */
internal fun interface BufferLevelProvider {
    /**
     * Returns the [BufferLevel] to the requested [BufferType] and [MediaType] .
     *
     * @param type Requested buffer type.
     * @param media Requested media type.
     * @return [BufferLevel] to the requested parameters.
     */
    fun getLevel(type: BufferType, media: MediaType): BufferLevel
}
