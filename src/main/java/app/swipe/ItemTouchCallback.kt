/*
 * Links a RecyclerView item touch helper to a SwipeListController. Each swipe is reported to the
 * controller by the holder's position, and the controller decides per row whether that row may be
 * swiped at all.
 */
package app.swipe

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.n_2
import listing.SwipeListController

/**
 * Touch callback which handles swipe events.
 */
class ItemTouchCallback(controller: SwipeListController) : n_2.d_2() {

    /**
     * Typed as SwipeActions, so the controller passed in must implement that interface or the
     * assignment does not compile.
     */
    @JvmField
    val callback: SwipeActions = controller

    override fun e(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.d0_2,
        target: RecyclerView.d0_2
    ) {
        // Do nothing
    }

    override fun f(viewHolder: RecyclerView.d0_2) {
        // The holder's e() value is passed on as the position that SwipeActions expects.
        callback.onSwiped(viewHolder.e())
    }

    override fun b(recyclerView: RecyclerView, viewHolder: RecyclerView.d0_2): Int {
        // Rows for which canDrag returns false get 0 in both slots, so they cannot be swiped.
        val swipeFlags =
            if (callback.canDrag(viewHolder.e())) 16
            else 0
        // Swipe flags go in the swipe slot and the idle slot; no drag flags.
        return swipeFlags shl 8 or swipeFlags
    }
}
