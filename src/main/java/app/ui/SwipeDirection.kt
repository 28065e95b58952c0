/*
 * Swipe modes read by DirectionalSwipeView.isSwipeAllowed; all and none decide immediately.
 */
package app.ui

enum class SwipeDirection {
  all, left, right, none;
}
