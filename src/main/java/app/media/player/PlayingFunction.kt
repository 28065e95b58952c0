package app.media.player

import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.MediaController
import kotlin.jvm.internal.j_2

// Method-reference adapter: bound to onPlaying, which has no effect beyond checking the receiver.
class PlayingFunction(
    controller: Any?,
) : j_2(
        1,
        controller,
        MediaController::class.java,
        "onPlaying",
        "onPlaying(Lcom/bitmovin/player/api/event/PlayerEvent\$Playing;)V",
        0,
    ),
    Function1<PlayerEvent.Playing, Unit> {
    override fun invoke(it: PlayerEvent.Playing) {
        val mc = this.receiver as MediaController
        // Only the cast runs here, so a receiver that is not a MediaController throws.
        mc.javaClass
    }
}
