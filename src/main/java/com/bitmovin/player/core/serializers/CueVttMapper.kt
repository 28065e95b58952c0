/*
 * Converts a subtitle Cue into WebVTT properties by mapping each cue field to its VttProperties
 * counterpart. toVttProperties delegates to buildProperties, which passes arguments to the
 * VttProperties constructor by position, so their order must match that constructor. Small
 * extension functions map nullable cue and layout enums to Vtt enums, with a fallback for null or
 * unlisted values.
 */
package com.bitmovin.player.core.serializers

import android.text.Layout
import com.bitmovin.player.api.media.subtitle.Cue
import com.bitmovin.player.media.subtitle.vtt.VttAlign
import com.bitmovin.player.media.subtitle.vtt.VttLine
import com.bitmovin.player.media.subtitle.vtt.VttLineAlign
import com.bitmovin.player.media.subtitle.vtt.VttPosition
import com.bitmovin.player.media.subtitle.vtt.VttPositionAlign
import com.bitmovin.player.media.subtitle.vtt.VttProperties
import com.bitmovin.player.media.subtitle.vtt.VttVertical

internal fun toVttProperties(cue: Cue): VttProperties {
    return buildProperties(cue)
}

// -Float.MAX_VALUE marks an unset cue dimension
private fun buildProperties(cue: Cue) = VttProperties(
    cue.verticalType.toVertical(),
    if (cue.line == -Float.MAX_VALUE) {
        VttLine.Auto
    } else {
        if (cue.lineType == Cue.LineType.LineTypeNumber) {
            VttLine.LineValue(cue.line)
        } else {
            // Any line type other than LineTypeNumber, including null, is treated as a fraction
            // and scaled to percent: a line of 0.9 becomes LineValue(90).
            VttLine.LineValue(cue.line * 100)
        }
    },
    if (cue.lineType == Cue.LineType.LineTypeFraction) {
        cue.lineAnchor.toLineAlign()
    } else {
        VttLineAlign.Start
    },
    cue.lineType == Cue.LineType.LineTypeNumber,
    cue.size.takeIf { it != -Float.MAX_VALUE }?.times(100) ?: 100f,
    cue.textAlignment.toVttAlign(),
    if (cue.fractionalPosition == -Float.MAX_VALUE) {
        VttPosition.Auto
    } else {
        VttPosition.PositionValue(cue.fractionalPosition * 100)
    },
    cue.positionAnchor.toPositionAlign(),
)

/**
 * Both AnchorTypeStart and a null anchor map to Start.
 */
private fun Cue.AnchorType?.toLineAlign() = when (this) {
    Cue.AnchorType.AnchorTypeMiddle -> VttLineAlign.Center
    Cue.AnchorType.AnchorTypeEnd -> VttLineAlign.End
    else -> VttLineAlign.Start
}

private fun Cue.VerticalType?.toVertical() = when (this) {
    Cue.VerticalType.VerticalTypeLeftToRight -> VttVertical.LeftToRight
    Cue.VerticalType.VerticalTypeRightToLeft -> VttVertical.RightToLeft
    else -> VttVertical.Unset
}

/**
 * ALIGN_CENTER and a null alignment both map to Center.
 */
private fun Layout.Alignment?.toVttAlign() = when (this) {
    Layout.Alignment.ALIGN_NORMAL -> VttAlign.Start
    Layout.Alignment.ALIGN_OPPOSITE -> VttAlign.End
    else -> VttAlign.Center
}

/**
 * Unlike toLineAlign, a null anchor maps to Auto rather than to a start value.
 */
private fun Cue.AnchorType?.toPositionAlign() = when (this) {
    Cue.AnchorType.AnchorTypeMiddle -> VttPositionAlign.Center
    Cue.AnchorType.AnchorTypeEnd -> VttPositionAlign.LineRight
    Cue.AnchorType.AnchorTypeStart -> VttPositionAlign.LineLeft
    else -> VttPositionAlign.Auto
}
