/*
 * Splash-screen pager that sets its allowed swipe direction to none as soon as it is constructed.
 */
package com.brideria.nesnplayer.ui.splash.helpers

import android.content.Context
import android.util.AttributeSet
import com.brideria.nesnplayer.ui.common.BaseViewPager
import com.brideria.nesnplayer.ui.common.SwipeDirection

/**
 * The only constructor requires a non-null AttributeSet, which suits creating it by inflating a
 * layout.
 */
class SplashViewPager(context: Context, attrs: AttributeSet): BaseViewPager(context, attrs){
    init {
        //prevent swiping left and right
        setAllowedSwipeDirection(SwipeDirection.none)
    }
}
