/*
 * Position-based hooks used by the swipe callback: one reports a completed swipe, the other allows
 * or blocks swiping per row.
 */
package app.swipe

interface SwipeActions {
    fun onSwiped(position: Int)
    fun canDrag(position: Int): Boolean
}
