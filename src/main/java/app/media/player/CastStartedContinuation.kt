/*
 * Sets the controller's castStarting flag while its cast session manager handles a started cast;
 * finally clears it even on failure or cancellation.
 */
package app.media.player

import com.brideria.nesnplayer.ui.main.media.MediaController

internal class CastStartedContinuation(private val controls: MediaController) {

    suspend fun start(){
        controls.castStarting = true
        try {
            controls.castSessionManager.handleCastStarted()
        }finally {
            controls.castStarting = false
        }
    }

}
