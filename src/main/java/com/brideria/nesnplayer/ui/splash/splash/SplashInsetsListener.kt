/*
 * Turns each window-inset dispatch into padding on the view the listener is set on.
 */
package com.brideria.nesnplayer.ui.splash.splash

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * The splash draws under the status and navigation bars (SplashActivity's layout flags); this keeps its content
 * clear of them by padding the splash layout with the system window insets.
 */
class SplashInsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // All four paddings are replaced on every dispatch. Padding the layout set itself is lost,
        // and the new insets after a rotation take its place.
        v.setPadding(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
        // The insets are returned as received, without being consumed, so they travel on
        // unchanged.
        return insets
    }
}
