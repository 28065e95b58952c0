package com.brideria.nesnplayer.ui.splash.helpers

import android.content.Context
import android.util.AttributeSet
import ij.SwipeDirection

/**
 * Two-argument constructor only, so this pager is inflated from XML layouts.
 */
class SplashViewPager(context: Context, attrs: AttributeSet): ij.SwipeControlViewPager(context, attrs){
    init {
        //prevent swiping left and right
        allowedSwipeDirection = SwipeDirection.none
    }
}
