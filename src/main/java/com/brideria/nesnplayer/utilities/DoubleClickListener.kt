/*
 * Turns plain clicks into double-click callbacks: a click within 400 ms of the last recorded click
 * calls onDoubleClick, otherwise its time is kept for the next comparison.
 */
package com.brideria.nesnplayer.utilities

import android.view.View

/**
 * Listener for catching double click events
 */
abstract class DoubleClickListener : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val clickTime = System.currentTimeMillis()
        if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
            onDoubleClick(v)
            // Resetting makes a third quick click start a new pair instead of firing again.
            lastClickTime = 0
        } else {
            lastClickTime = clickTime
        }
    }

    abstract fun onDoubleClick(v: View)

    companion object {
        private const val DOUBLE_CLICK_TIME_DELTA: Long = 400//milliseconds
    }
}
