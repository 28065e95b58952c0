/*
 * Binds a MediaController to PlayerEvent.Ready. Once the player is ready, the controller's own
 * player is handed to onPlayerReady.
 */
package app.media.player

import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.MediaController
import kotlin.jvm.internal.j_2

// Bound reference to MediaController.onReady; the Ready event itself is not used.
class ReadyFunction(
    controller: Any?,
) : j_2(
        1,
        controller,
        MediaController::class.java,
        "onReady",
        "onReady(Lcom/bitmovin/player/api/event/PlayerEvent\$Ready;)V",
        0,
    ),
    Function1<PlayerEvent.Ready, Unit> {
    override fun invoke(ready: PlayerEvent.Ready) {
        val mc = this.receiver as MediaController
        // If the controller has no player yet, onPlayerReady is not called.
        mc.player?.let { mc.onPlayerReady(it) }
    }
}
