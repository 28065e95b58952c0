/*
 * Direction the pager accepts; left and right block finger movement that way.
 */
package com.brideria.nesnplayer.ui.common

enum class SwipeDirection {
    all, left, right, none
}
