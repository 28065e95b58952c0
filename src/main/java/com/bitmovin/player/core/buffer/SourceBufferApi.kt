package com.bitmovin.player.core.buffer

import com.bitmovin.player.api.buffer.BufferApi
import com.bitmovin.player.api.buffer.BufferLevel
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.core.playback.SourceProvider

/**
 * This [BufferApi] implementation is responsible for providing the values of buffer levels to the integration, while
 * delegating the setting of the target values. [getLevel] will always return the buffer level
 * set for the active source.
 *
 * @param sourceProvider the [SourceProvider] which returns the active source
 * @param limitedBufferApi the [BufferApi] which is responsible for the target buffer level setting
 */
internal class SourceBufferApi(
    private val sourceProvider: SourceProvider,
    private val limitedBufferApi: BufferApi,
) : BufferApi {
    /**
     * Reads come from whichever source is active at call time, so results change when the active
     * source does.
     */
    override fun getLevel(type: BufferType, media: MediaType): BufferLevel {
        return sourceProvider.activeSource!!.getBufferLevel(type, media)
    }

    /**
     * Target levels are not per source and always go to the delegate.
     */
    override fun setTargetLevel(type: BufferType, targetLevel: Double) {
        limitedBufferApi.setTargetLevel(type, targetLevel)
    }
}
