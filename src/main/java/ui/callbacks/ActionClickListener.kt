/*
 * Handles a click in one of two ways chosen by action: 0 treats target as a
 * DTCCustomFailureActivity and runs its back navigation, and any other value treats it as a
 * MediaController and seeks forward.
 */
package ui.callbacks

import android.view.View
import com.brideria.nesnplayer.ui.main.dtc.DTCCustomFailureActivity
import com.brideria.nesnplayer.ui.main.media.MediaController

class ActionClickListener(private val target: Any, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 ->  {
                (target as DTCCustomFailureActivity).onBackPressed()
            }
            else -> {
                target as MediaController
                // Skips forward 10 seconds from the current player position.
                target.player?.let { player -> player.seek(player.currentTime + 10) }
            }
        }
    }

}
