package app.scores.adapter

import android.view.View
import androidx.lifecycle.p0_2
import com.brideria.nesnplayer.ui.main.media.MediaController
import app.favorites.FavoritePickFragment

/**
 * One listener class for several targets; type picks the cast, so a wrong target/type pair throws
 * ClassCastException.
 */
class ViewClickHandler(val target: Any, val type: Int) : View.OnClickListener {

    @Suppress("NAME_SHADOWING")
    override fun onClick(v: View?) {
        when (type) {
            // League (initial) score view holder
            0 -> (target as LeagueScoreViewHolder).also {
                it.listener.onLeagueGameClicked(it.game)
            }
            // League (initial) fragment you can pick your favorite leagues on
            1 -> (target as FavoritePickFragment).also {
                // Runs before updateFavoriteStars so the stars reflect this call.
                p0_2.F("nba")
                // update the UI
                it.updateFavoriteStars()
            }
            // media player specific - skip forward
            else -> (target as MediaController).also {
                // Target position is the current player position plus one skip step.
                val newPos = it.playerHolder.player.position + it.skipMillis
                // The scrub callback may adjust the target; with no callback the seek goes to
                // the target position.
                val adjPos = it.scrubCallback?.onScrub(newPos) ?: newPos

                // The extra true argument is passed only while playing.
                if (!it.isPlaying) {
                    it.seekTo(adjPos)
                } else {
                    it.seekTo(adjPos, true)
                }
            }
        }
    }
}
