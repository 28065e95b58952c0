/*
 * Binds a MediaController to PlayerEvent.TimeShifted. It clears isTimeShifted, which
 * TimeShiftFunction sets, and then refreshes the UI.
 */
package app.media.player

import com.bitmovin.player.api.event.PlayerEvent
import com.brideria.nesnplayer.ui.main.media.MediaController
import kotlin.jvm.internal.j_2

class TimeShiftedFunction(
    controller: MediaController?,
) : j_2(
        1,
        controller,
        MediaController::class.java,
        "onTimeshifted",
        "onTimeshifted(Lcom/bitmovin/player/api/event/PlayerEvent\$TimeShifted;)V",
        0,
    ),
    Function1<PlayerEvent.TimeShifted, Unit> {
    override fun invoke(it: PlayerEvent.TimeShifted) {
        val mc = this.receiver as MediaController
        // The flag is cleared before updateUi, so any read of isTimeShifted during the refresh
        // sees false.
        mc.isTimeShifted = false
        mc.updateUi(it)
    }
}
