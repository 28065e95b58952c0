/*
 * Binds a MediaController to PlayerEvent.Paused. On each pause it stores the playback position in
 * pausedPosition, then refreshes the UI.
 */
package app.media.player

import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.MediaController
import kotlin.jvm.internal.j_2

class PausedFunction(
    controller: Any?,
) : j_2(
        1,
        controller,
        MediaController::class.java,
        "onPaused",
        "onPaused(Lcom/bitmovin/player/api/event/PlayerEvent\$Paused;)V",
        0,
    ),
    Function1<PlayerEvent.Paused, Unit> {
    override fun invoke(it: PlayerEvent.Paused) {
        val mc = this.receiver as MediaController
        // The position is getTimeOffset() plus currentTime scaled by 1000. For example, an offset
        // of 5000 and a currentTime of 12.5 give 17500. With no player, the value is -1.
        mc.pausedPosition =
            (mc.player?.let { player -> mc.getTimeOffset() + (player.currentTime * 1000).toLong() } ?: -1L)
        mc.updateUi(it)
    }
}
