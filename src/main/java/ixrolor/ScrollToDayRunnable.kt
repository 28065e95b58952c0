/*
 * Picks one of a week row's seven day views from an index, clicks it so its own listener runs, and
 * then scrolls the owner's recycler horizontally so that view sits in the screen's middle; the
 * view's position is measured only after the click.
 */
package ixrolor

import android.util.Log
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerScoreMainViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.DatePickerScoreViewHolder2

class ScrollToDayRunnable(
    private val holder: DatePickerScoreViewHolder2,
    private val index: Int,
    private val owner: DatePickerScoreMainViewHolder
) : Runnable {
    override fun run() {
        // Slot 0 to 6, e.g. index 9 gives 2, the third day view; a negative index leaves a
        // negative remainder and falls to the else branches.
        val dayOfWeek = index % 7
        Log.d(
            DatePickerScoreViewHolder2::class
                .java.simpleName,
            "select: called"
        )
        val sevenView = holder.constraintDaySeven
        val sixView = holder.constraintDaySix
        val fiveView = holder.constraintDayFive
        val fourView = holder.constraintDayFour
        val threeView = holder.constraintDayThree
        val twoView = holder.constraintDayTwo
        val oneView = holder.constraintDayOne
        val clickView =
            when (dayOfWeek) {
                0 -> oneView
                1 -> twoView
                2 -> threeView
                3 -> fourView
                4 -> fiveView
                5 -> sixView
                6 -> sevenView
                else -> oneView
            }
        clickView.callOnClick()
        val view =
            when (dayOfWeek) {
                0 -> oneView
                1 -> twoView
                2 -> threeView
                3 -> fourView
                4 -> fiveView
                5 -> sixView
                6 -> sevenView
                else -> {
                    // Only a negative index gets here: the first day view was clicked above, and a
                    // zero scroll moves nothing.
                    owner
                        .recycler
                        .smoothScrollBy(0, 0)
                    return
                }
            }
        // Scroll so that the selected day ends up centered on screen
        val locationOnScreen = IntArray(2)
        view
            .getLocationOnScreen(
                locationOnScreen
            )
        // Example: a 200px-wide view at screen x 900 on a 1080px-wide display gives 900 + 100 -
        // 540 = 460, a scroll 460px right; a negative result scrolls left.
        val finalX =
            locationOnScreen[0] +
                view.getWidth() / 2 -
                holder.itemView.context.resources.displayMetrics.widthPixels / 2
        owner
            .recycler
            .smoothScrollBy(finalX, 0)
    }
}
