/*
 * Binds a MediaController to PlayerEvent.TimeShift and marks the controller as time-shifted when a
 * shift starts. TimeShiftedFunction clears the flag when the shift finishes.
 */
package app.media.player

import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.MediaController
import kotlin.jvm.internal.j_2

class TimeShiftFunction(
    controller: MediaController?,
) : j_2(
        1,
        controller,
        MediaController::class.java,
        "onTimeshift",
        "onTimeshift(Lcom/bitmovin/player/api/event/PlayerEvent\$TimeShift;)V",
        0,
    ),
    Function1<PlayerEvent.TimeShift, Unit> {
    override fun invoke(it: PlayerEvent.TimeShift) {
        val mc = this.receiver as MediaController
        // Time shifting is only tracked for local playback.
        if (mc.player?.isCasting != true) {
            // A null player also counts as not casting, so in that case the flag is set.
            mc.isTimeShifted = true
        }
    }
}
