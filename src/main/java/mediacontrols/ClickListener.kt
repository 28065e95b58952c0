/*
 * Runs one of two actions on a click, chosen by the type given at construction, and casts target
 * to the screen class that type expects; a target of the wrong class throws ClassCastException
 * when clicked.
 */
package mediacontrols

import android.view.View
import com.brideria.nesnplayer.ui.main.account.signout.ManageAccountActivity
import com.brideria.nesnplayer.ui.main.media.MediaController

// type 0 closes the account screen, any other type toggles casting
class ClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (target as ManageAccountActivity).onBackPressed()
            }
            else -> {
                val remoteControl = (target as MediaController).player
                // With no player nothing happens; when not casting it starts casting, and when
                // already casting it stops.
                if (remoteControl != null && !remoteControl.isCasting) {
                    remoteControl.castVideo()
                } else remoteControl?.castStop()
            }
        }
    }
}
