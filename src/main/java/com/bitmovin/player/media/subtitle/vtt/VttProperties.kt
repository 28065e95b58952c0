/*
 * Holds one cue's WebVTT settings as a serializable data class. Line and position are sealed types
 * that are either a fixed singleton or a number, and the enums carry the exact keyword strings
 * through SerialName. Encoding an instance gives the settings object that the web side reads.
 */
package com.bitmovin.player.media.subtitle.vtt

import com.bitmovin.player.core.serializers.VttLineSerializer
import com.bitmovin.player.core.serializers.VttPositionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The WebVTT cue settings of a cue, in the form that the web user interface reads.
 */
@Serializable
data class VttProperties(
    val vertical: VttVertical,
    @Serializable(with = VttLineSerializer::class)
    val line: VttLine,
    val lineAlign: VttLineAlign,
    val snapToLines: Boolean,
    val size: Float,
    val align: VttAlign,
    @Serializable(with = VttPositionSerializer::class)
    val position: VttPosition,
    val positionAlign: VttPositionAlign,
)

/**
 * The cue's line: a line number or percentage, or "auto".
 */
@Serializable
sealed class VttLine {
    /**
     * A singleton, so every auto line is the same instance and all of them compare equal.
     */
    @Serializable
    object Auto : VttLine()

    /**
     * Under WebVTT, snapToLines true makes this a line number and false a percentage of the
     * viewport.
     */
    @Serializable
    data class LineValue(val number: Float) : VttLine()
}

/**
 * The cue's position in percent of the video's width, or "auto".
 */
@Serializable
sealed class VttPosition {
    @Serializable
    object Auto : VttPosition()

    @Serializable
    data class PositionValue(val number: Float) : VttPosition()
}

@Serializable
enum class VttVertical {
    @SerialName("") Unset,
    @SerialName("lr") LeftToRight,
    @SerialName("rl") RightToLeft,
}

@Serializable
enum class VttLineAlign {
    @SerialName("start") Start,
    @SerialName("center") Center,
    @SerialName("end") End,
}

/**
 * Five values, unlike line and position alignment, because WebVTT text alignment also allows left
 * and right.
 */
@Serializable
enum class VttAlign {
    @SerialName("start") Start,
    @SerialName("center") Center,
    @SerialName("end") End,
    @SerialName("left") Left,
    @SerialName("right") Right,
}

@Serializable
enum class VttPositionAlign {
    @SerialName("line-left") LineLeft,
    @SerialName("center") Center,
    @SerialName("line-right") LineRight,
    @SerialName("auto") Auto,
}
