/*
 * Routes a click by type. Type 0 casts the target to ScoreViewHolder and reports the holder's
 * current game, using the game name as the title or "" if it is null. Any other type casts the
 * target to MediaController and rewinds by skipMillis unless the tapped view is activated. A
 * target that does not match its type throws ClassCastException.
 */
package app.scores.adapter

import android.view.View
import com.brideria.nesnplayer.ui.main.media.MediaController

class ScoreClickHandler(val target: Any, val type: Int) : View.OnClickListener {

    @Suppress("NAME_SHADOWING")
    override fun onClick(v: View) {
        when (type) {
            0 -> (target as ScoreViewHolder).also {
                it.listener.onScoreGameClicked(it.game, it.game?.name ?: "")
            }
            else -> (target as MediaController).also {
                if (!v.isActivated) it.rewindTo(it.position - it.skipMillis)
            }
        }
    }
}
