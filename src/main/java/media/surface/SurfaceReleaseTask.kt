/*
 * Casts `target` to the type its mode needs, so a mode paired with the wrong target type throws
 * ClassCastException when the task runs.
 */
package media.surface

import android.graphics.SurfaceTexture
import android.view.Surface
import com.brideria.nesnplayer.ui.main.media.MediaController

// Mode 0 releases the host's surfaces; any other mode hides the controller's controls.
class SurfaceReleaseTask(val target: Any, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val host = target as SurfaceHost
                val surface: Surface? = host.surface
                if (surface != null) {
                    // Listeners hear of the release only when a surface exists, and before either
                    // object is released.
                    host.surfaceListeners.forEach { it.onSurfaceReleased() }
                }
                val surfaceTexture: SurfaceTexture? = host.surfaceTexture
                surfaceTexture?.release()
                surface?.release()
                // Clearing both fields makes a second run skip the listeners and both release
                // calls.
                host.surfaceTexture = null
                host.surface = null
            }
            else -> (target as MediaController).setControlsVisible(false)
        }
    }
}
