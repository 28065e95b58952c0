/*
 * Keeps a list of the player's active cues, adding one on each CueEnter and removing one on each
 * CueExit. After every change it redraws the whole list into its cue view.
 */
package com.bitmovin.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.subtitle.Cue
import com.bitmovin.player.core.player.addSubtitleView
import com.bitmovin.player.core.player.createSubtitleView
import com.bitmovin.player.core.subtitle.toCueSettings

/**
 * Shows the subtitle cues of the player it is given, over the video.
 */
open class SubtitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val cueView = createSubtitleView(context, attrs).also { addSubtitleView(it) }
    private val activeCues = mutableListOf<Cue>()
    private var player: Player? = null

    /**
     * Kept as fields so that setPlayer can pass the same function instances to off that it passed
     * to on.
     */
    private val onCueEnter: (PlayerEvent.CueEnter) -> Unit = { event ->
        activeCues += event.cue
        showCues()
    }
    /**
     * Removes the first cue equal to the exiting one. An exit with no matching cue leaves the list
     * unchanged but still redraws.
     */
    private val onCueExit: (PlayerEvent.CueExit) -> Unit = { event ->
        activeCues -= event.cue
        showCues()
    }

    /**
     * Shows the cues of [player] from now on; null detaches the current player and clears the cues.
     */
    fun setPlayer(player: Player?) {
        // The old player is unsubscribed and the cues are cleared before the new player is
        // subscribed, so one player's cues do not show for another.
        this.player?.let {
            it.off(PlayerEvent.CueEnter::class, onCueEnter)
            it.off(PlayerEvent.CueExit::class, onCueExit)
        }
        activeCues.clear()
        showCues()
        this.player = player
        player?.on(PlayerEvent.CueEnter::class, onCueEnter)
        player?.on(PlayerEvent.CueExit::class, onCueExit)
    }

    private fun showCues() {
        cueView.setCues(activeCues.map { it.toCueSettings() })
    }
}
