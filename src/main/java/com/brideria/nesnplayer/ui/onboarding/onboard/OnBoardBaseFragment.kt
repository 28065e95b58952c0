/*
 * Gives onboarding pages the screen size in pixels, read once in onCreate, shared animation
 * timings, and a check against the host activity of whether the current page type has already been
 * seen.
 */
package com.brideria.nesnplayer.ui.onboarding.onboard

import android.os.Bundle
import android.util.DisplayMetrics
import androidx.fragment.app.Fragment
import com.brideria.nesnplayer.ui.onboarding.OnBoardActivity

/**
 * Base fragment class that for base layout measurements and animation timings
 * regardless of what fragment you're in.
 *
 * @property deviceHeight the height of the user's device, in pixels
 * @property deviceWidth the width of the user's device, in pixels
 * @property animationDuration the time for the fragment content animations to run
 * @property animationStartDelay the delay for the fragment content animations to start
 */
open class OnBoardBaseFragment : Fragment() {

    var deviceHeight = 0
    var deviceWidth = 0
    val animationDuration : Long = 600
    val animationStartDelay : Long = 200

    /**
     * sets the measurements for the device in pixels
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var displaymetrics = DisplayMetrics()
        // If there is no activity yet the metrics keep their zero defaults, so deviceHeight and
        // deviceWidth stay 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displaymetrics)
        deviceHeight = displaymetrics.heightPixels
        deviceWidth = displaymetrics.widthPixels
    }

    fun isViewed() : Boolean{
        // Requires the host to be OnBoardActivity; the cast throws otherwise.
        val activity = activity as OnBoardActivity
        // Dispatches on the concrete subclass; OnBoardFragment and any other type always report
        // false.
        return when(this){
            is OnBoardWatchFragment -> activity.isWatchViewed()
            is OnBoardPersonalizeFragment -> activity.isPersonalizeViewed()
            is OnBoardNotificationFragment -> activity.isNotificationViewed()
            else -> false
        }
    }
}
