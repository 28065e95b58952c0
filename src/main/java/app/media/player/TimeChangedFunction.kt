/*
 * Binds a MediaController to a function over any Event. Each call refreshes the controller's UI
 * with that event.
 */
package app.media.player

import com.bitmovin.player.api.event.Event
import com.brideria.nesnplayer.ui.main.media.MediaController
import kotlin.jvm.internal.j_2

class TimeChangedFunction(
    controller: Any?,
) : j_2(
        1,
        controller,
        MediaController::class.java,
        "onTimeChanged",
        "onTimeChanged(Lcom/bitmovin/player/api/event/Event;)V",
        0,
    ),
    Function1<Event, Unit> {
    /**
     * Because it accepts the base Event type, this one adapter can serve any event subtype.
     */
    override fun invoke(it: Event) {
        val mc = this.receiver as MediaController
        mc.updateUi(it)
    }
}
