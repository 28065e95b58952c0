/*
 * Animates the time bar's scrubber scale, redrawing only its seek bounds on every frame.
 */
package app.media.player

import android.animation.ValueAnimator
import com.brideria.nesnplayer.ui.main.media.DefaultTimeBar

class TimeBarAnimatorListener(val timeBar: DefaultTimeBar) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Requires a float animator; any other value type throws.
        timeBar.scrubberScale = animation.animatedValue as Float
        timeBar.invalidate(timeBar.seekBounds)
    }
}
