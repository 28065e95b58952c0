/*
 * ViewPager that changes two behaviors. Reflection swaps its private scroller for one that runs
 * every scroll over a fixed duration, 1000 ms by default. A direction setting filters touches, and
 * onTouchEvent and onInterceptTouchEvent both ask isSwipeAllowed. That check records the finger's
 * X on ACTION_DOWN and compares each ACTION_MOVE against it to block swipes in one direction.
 */
package com.brideria.nesnplayer.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

open class BaseViewPager : ViewPager {
    /**
     * Stays null if the reflective swap in initPager fails; setScrollDuration then throws.
     */
    private var mScroller: FixedSpeedScroller? = null

    /**
     * Starts with every swipe allowed until setAllowedSwipeDirection changes it.
     */
    private var direction = SwipeDirection.all

    /**
     * Runs after the super constructor and after mScroller and direction are initialized, so the
     * View context is already available.
     */
    init {
        initPager()
    }


    /**
     * X of the last ACTION_DOWN, used as the baseline for a move's direction.
     */
    private var initialXValue: Float = 0F

    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Returning false here means the pager does not consume the gesture, so no page drag
        // happens.
        return if (isSwipeAllowed(event)) {
            super.onTouchEvent(event)
        } else false

    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {

        // Refusing to intercept leaves a blocked gesture to the child views.
        return if (isSwipeAllowed(event)) {
            super.onInterceptTouchEvent(event)
        } else false

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)




    /**
     * Override the Scroller instance with our own class so we can change the
     * duration
     */
    private fun initPager() {
        try {
            // This targets ViewPager's private "mScroller" field; if the lookup or set fails, the
            // stack trace is printed and the stock scroller stays.
            val scroller = ViewPager::class.java.getDeclaredField("mScroller")
            scroller.isAccessible = true

            // With DecelerateInterpolator the page moves fast at first and slows toward the end.
            mScroller = FixedSpeedScroller(this, context, DecelerateInterpolator())
            scroller.set(this, mScroller)
        } catch (e: Exception) {

            e.printStackTrace()
        }

    }

    /**
     * Duration is in milliseconds and applies to every later startScroll, whatever duration
     * ViewPager requests.
     */
    fun setScrollDuration(duration: Int) {
        mScroller!!.setScrollDuration(duration)
    }



    /**
     * Set scroll duration
     */
    private class FixedSpeedScroller : Scroller {
        private val pager: BaseViewPager
        /**
         * Each constructor sets this to 1000 ms, so scrolls last one second until
         * setScrollDuration changes it.
         */
        private var mDuration = 1000

        constructor(pager: BaseViewPager, context: Context) : super(context) {
            this.pager = pager
            mDuration = 1000
        }

        constructor(pager: BaseViewPager, context: Context, interpolator: Interpolator) : super(context, interpolator) {
            this.pager = pager
            mDuration = 1000
        }

        constructor(pager: BaseViewPager, context: Context, interpolator: Interpolator, flywheel: Boolean) : super(context, interpolator, flywheel) {
            this.pager = pager
            mDuration = 1000
        }

        /**
         * If ViewPager requests 250 ms, the scroll still runs for mDuration, which is 1000 ms by
         * default.
         */
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration)
        }

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration)
        }

        fun setScrollDuration(duration: Int) {
            mDuration = duration
        }


    }

    /**
     * Example with direction right: ACTION_DOWN at x=100 records 100, and ACTION_MOVE at x=140
     * gives diffX=40>0, so it returns false and the left-to-right swipe is blocked. ACTION_UP and
     * every other action return true.
     */
    fun isSwipeAllowed(event: MotionEvent): Boolean {
        if (this.direction === SwipeDirection.all) return true

        if (direction === SwipeDirection.none)//disable any swipe
            return false

        if (event.action == MotionEvent.ACTION_DOWN) {
            initialXValue = event.x
            return true
        }

        if (event.action == MotionEvent.ACTION_MOVE) {
            try {
                val diffX = event.x - initialXValue
                if (diffX > 0 && direction === SwipeDirection.right) {
                    // swipe from left to right detected
                    return false
                } else if (diffX < 0 && direction === SwipeDirection.left) {
                    // swipe from right to left detected
                    return false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        return true
    }

    open fun setAllowedSwipeDirection(direction: SwipeDirection) {
        this.direction = direction
    }
}
