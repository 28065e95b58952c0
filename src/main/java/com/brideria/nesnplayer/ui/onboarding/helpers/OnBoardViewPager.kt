/*
 * Lets a touch be intercepted only when isSwipeAllowed accepts it. Before deferring to the
 * parent's interception, it notifies the optional listener.
 */
package com.brideria.nesnplayer.ui.onboarding.helpers

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import app.ui.DirectionalSwipeView

class OnBoardViewPager(
    context: Context, attrs: AttributeSet
) : DirectionalSwipeView(context, attrs) {
    var listener: OnBoardListener? = null
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // A rejected event returns false without calling the listener or the parent.
        return if (isSwipeAllowed(event)) {
            listener?.onSwipe()
            super.onInterceptTouchEvent(event)
        } else {
            false
        }
    }

    interface OnBoardListener {
        fun onSwipe()
    }
}
