/*
 * Builds a media3 subtitle view that fills its parent frame and attaches it to a player subtitle
 * view.
 */
package com.bitmovin.player.core.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.media3.ui.SubtitleView
import com.bitmovin.player.SubtitleView as BitmovinSubtitleView

internal fun createSubtitleView(context: Context, attrs: AttributeSet?): SubtitleView =
    SubtitleView(context, attrs).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
    }

/**
 * Adds the media3 view as a child so the match-parent params set at creation apply.
 */
internal fun BitmovinSubtitleView.addSubtitleView(subtitleView: SubtitleView) {
    addView(subtitleView)
}
