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
 * Shows the subtitle cues of a [Player]: the cues that enter are drawn over the video until they
 * exit again.
 */
class SubtitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val cueView = createSubtitleView(context, attrs)
    private val activeCues = mutableListOf<Cue>()
    private var player: Player? = null

    private val onCueEnter: (PlayerEvent.CueEnter) -> Unit = { event ->
        activeCues.add(event.cue)
        showCues()
    }

    private val onCueExit: (PlayerEvent.CueExit) -> Unit = { event ->
        activeCues.remove(event.cue)
        showCues()
    }

    init {
        addSubtitleView(cueView)
    }

    /**
     * Follows the cues of [player] from now on; null stops following the previous player.
     */
    fun setPlayer(player: Player?) {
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
