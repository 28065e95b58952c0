/*
 * Shows the player controls for any touch action except lift, which is turned into a click.
 */
package app.media.player

import android.view.MotionEvent
import android.view.View
import com.brideria.nesnplayer.ui.main.media.MediaController

internal class PlayerTouchListener(private val controller: MediaController) :
    View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_UP) {
view.performClick()
        } else {
            controller.showControls(true)
        }
        // Returning false leaves the touch unconsumed, so the view's normal handling still runs.
        return false
    }
}
