/*
 * Turns a MediaController into a function over SourceEvent.Loaded. Each time a source loads, it
 * refreshes the controller's UI.
 */
package app.media.player

import com.bitmovin.player.api.event.SourceEvent
import com.brideria.nesnplayer.ui.main.media.MediaController
import kotlin.jvm.internal.j_2

// Bound reference to MediaController.onLoaded, which updates the UI.
class LoadedEventFunction(
    controller: Any?,
) : j_2(1, controller, MediaController::class.java, "onLoaded", "onLoaded(Lcom/bitmovin/player/api/event/SourceEvent\$Loaded;)V", 0),
    Function1<SourceEvent.Loaded, Unit> {
    /**
     * The receiver is cast to MediaController, and the Loaded event is passed straight to
     * updateUi.
     */
    override fun invoke(loaded: SourceEvent.Loaded) {
        (this.receiver as MediaController).updateUi(loaded)
    }
}
