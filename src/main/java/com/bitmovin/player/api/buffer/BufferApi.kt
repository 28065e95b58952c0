/*
 * Defines the calls that read buffer levels and set buffer targets, and the config that sets those
 * targets and the start thresholds before playback.
 */
package com.bitmovin.player.api.buffer

import com.bitmovin.player.api.media.MediaType

/**
 * Reads buffer levels and sets buffer targets.
 */
interface BufferApi {
    /**
     * The result names the media type and buffer type it was read for, so the answers of several
     * calls can be told apart.
     */
    fun getLevel(type: BufferType, media: MediaType): BufferLevel

    /**
     * Takes only a buffer type, unlike getLevel, which also needs a media type.
     */
    fun setTargetLevel(type: BufferType, targetLevel: Double)
}

enum class BufferType {
    ForwardDuration,
    BackwardDuration,
}

/**
 * How much of [media] is buffered ([level]) and should be ([targetLevel]), in seconds.
 */
data class BufferLevel(
    val level: Double = 0.0,
    val targetLevel: Double = 0.0,
    val media: MediaType,
    val type: BufferType,
)

/**
 * How much the player buffers: [audioAndVideo] ahead, and how many seconds it needs before it
 * starts ([startupThreshold]) and restarts after a stall ([restartThreshold]).
 */
data class BufferConfig(
    var audioAndVideo: BufferMediaTypeConfig = BufferMediaTypeConfig(),
    var startupThreshold: Double = 2.5,
    var restartThreshold: Double = 5.0,
)

/**
 * Defaults to 50 seconds of buffer ahead.
 */
data class BufferMediaTypeConfig(var forwardDuration: Double = 50.0)
