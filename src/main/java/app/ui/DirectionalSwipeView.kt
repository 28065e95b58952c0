/*
 * ViewPager that filters touch events through isSwipeAllowed, so both interception and handling
 * are refused for blocked drags, and swaps in a Scroller with a configurable page-change duration
 * by reflection.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

open class DirectionalSwipeView(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

  /**
   * X of the last ACTION_DOWN, the origin for measuring drag direction.
   */
  var touchStartX = 0F

  var allowedSwipeDirection = SwipeDirection.all

  private var scroller: DurationScroller? = null

  init {
    try {
      // Replaces ViewPager's private mScroller; on failure the stack trace is printed, scroller
      // stays null and the pager keeps its own scroller.
      val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
      mScroller.isAccessible = true

      scroller = DurationScroller(getContext(), DecelerateInterpolator())
      mScroller.set(this, scroller)
    } catch (e: Exception) {
      e.printStackTrace()
    }

  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    return if (isSwipeAllowed(ev)) {
      super.onInterceptTouchEvent(ev)
    } else {
      false
    }
  }

  final override fun onTouchEvent(ev: MotionEvent): Boolean {
    return if (isSwipeAllowed(ev)) {
      super.onTouchEvent(ev)
    } else {
      false
    }
  }

  fun setScrollDuration(duration: Int) {
    scroller!!.setDuration(duration)
  }

  private inner class DurationScroller(context: Context, interpolator: DecelerateInterpolator) : Scroller(context, interpolator) {

    /**
     * Milliseconds used for every scroll, overriding any requested duration.
     */
    private var duration = 1000

    fun setDuration(duration: Int) {
      this.duration = duration
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
      // Ignore received duration, use the configured one instead
      super.startScroll(startX, startY, dx, dy, this.duration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
      // Use the configured duration instead of the default one
      super.startScroll(startX, startY, dx, dy, duration)
    }
  }

  fun isSwipeAllowed(event: MotionEvent): Boolean {

    if (allowedSwipeDirection == SwipeDirection.all) return true

    if (allowedSwipeDirection == SwipeDirection.none)//disable any swipe
      return false

    if (event.action == MotionEvent.ACTION_DOWN) {
      touchStartX = event.x
      return true
    }

    if (event.action == MotionEvent.ACTION_MOVE) {
      try {
        // Example: down at x=100, move to x=140 gives diffX=40, refused under right and allowed
        // under left; a move to 60 gives -40, refused under left.
        val diffX = event.x - touchStartX

        if (diffX > 0 && allowedSwipeDirection == SwipeDirection.right)
          return false
       //if you want to handle even further swipe up and down here then
        //implement the logic
        else if (diffX < 0 && allowedSwipeDirection == SwipeDirection.left)
          return false

      } catch (exception: Exception) {
        exception.printStackTrace()
      }
    }
    // Under left or right, actions other than down and move pass through.
    return true
  }

}
