/*
 * Reports snap-position changes. On each scroll callback that behavior allows, it asks snapHelper
 * for the current snap position and forwards it only when it differs from the last one reported.
 * snapPosition is the state kept between calls; it starts at NO_POSITION, so the first valid
 * position is always reported.
 */
package com.brideria.nesnplayer.ui.main.home.view

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Tells [onSnapPositionChangeListener] which item the [snapHelper] snaps to whenever that
 * position changes: while the list scrolls (NOTIFY_ON_SCROLL) or once it comes to rest
 * (NOTIFY_ON_SCROLL_STATE_IDLE). attachSnapHelperWithListener registers it.
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    var behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
    var onSnapPositionChangeListener: OnSnapPositionChangeListener? = null
) : RecyclerView.OnScrollListener() {

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    interface OnSnapPositionChangeListener {
        fun onSnapPositionChange(position: Int)
    }

    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
        // NO_POSITION is never reported and leaves snapPosition unchanged, so the next real
        // position still counts as a change.
        val position = snapHelper.getSnapPosition(recyclerView)
        if (position != RecyclerView.NO_POSITION && position != snapPosition) {
            onSnapPositionChangeListener?.onSnapPositionChange(position)
            snapPosition = position
        }
    }
}
