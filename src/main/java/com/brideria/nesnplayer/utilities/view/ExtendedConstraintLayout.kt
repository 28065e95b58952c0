/*
 * Lets one caller-supplied function decide, before the children see a touch, whether this layout
 * takes over the touch stream.
 */
package com.brideria.nesnplayer.utilities.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout that shows its touches to a listener before its children get them; the
 * listener returns true to take the gesture.
 */
class ExtendedConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var interceptTouchListener: ((View, MotionEvent) -> Boolean)? = null

    /**
     * Passing null removes the function and restores plain ConstraintLayout interception.
     */
    fun setOnInterceptTouchListener(listener: ((View, MotionEvent) -> Boolean)?) {
        interceptTouchListener = listener
    }

    /**
     * When the function returns true, the gesture is taken without asking ConstraintLayout. The
     * children then get a cancel, and later events go to this layout's onTouchEvent. A false
     * answer, or no function, falls back to the default answer.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        interceptTouchListener?.invoke(this, event) == true || super.onInterceptTouchEvent(event)
}
