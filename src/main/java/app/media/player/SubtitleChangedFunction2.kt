/*
 * Adapts a MediaController into a function over SourceEvent.SubtitleTracksChanged, so that
 * subtitle track changes reach the controller.
 */
package app.media.player

import com.bitmovin.player.api.event.SourceEvent
import com.brideria.nesnplayer.ui.main.media.MediaController
import kotlin.jvm.internal.j_2

// Method-reference adapter: bound to onSubtitleChanged via arity-1 dispatch
class SubtitleChangedFunction2(
    controller: MediaController?,
) : j_2(
        1,
        controller,
        MediaController::class.java,
        "onSubtitleChanged",
        "onSubtitleChanged(Lcom/bitmovin/player/api/event/SourceEvent\$SubtitleTracksChanged;)V",
        0,
    ),
    Function1<SourceEvent.SubtitleTracksChanged, Unit> {
    /**
     * The event is passed unchanged to the controller's handleSubtitleChanged.
     */
    override fun invoke(it: SourceEvent.SubtitleTracksChanged) {
        (this.receiver as MediaController).handleSubtitleChanged(it)
    }
}
