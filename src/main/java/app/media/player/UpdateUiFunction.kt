/*
 * Binds a MediaController to a function over a nullable Event. Every call, including one with
 * null, goes straight to the controller's updateUi.
 */
package app.media.player

import com.bitmovin.player.api.event.Event
import com.brideria.nesnplayer.ui.main.media.MediaController
import kotlin.jvm.internal.j_2

// Bound reference to MediaController.updateUi.
class UpdateUiFunction(
    controller: Any?,
) : j_2(
        1,
        controller,
        MediaController::class.java,
        "updateUi",
        "updateUi(Lcom/bitmovin/player/api/event/Event;)V",
        0,
    ),
    Function1<Event?, Unit> {
    /**
     * Unlike TimeChangedFunction, this accepts a null argument.
     */
    override fun invoke(it: Event?) {
        (this.receiver as MediaController).updateUi(it)
    }
}
