/*
 * Base holder for a Bitmovin PlayerView inside a FrameLayout container, with a coroutine scope
 * tied to its life; subclasses build the root, container, view and UI config, while release
 * detaches the container and cancels the scope.
 */
package app.media.player

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.ui.UiConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

abstract class PlayerViewHolder(val context: Context) {
    var container: FrameLayout? = null
    var playerView: PlayerView? = null
    var scope: CoroutineScope? = null

    open fun onResume() {}

    open fun onPause() {}

    open fun release() {
        container?.let { (it.parent as? ViewGroup)?.removeView(it) }
        container = null
        // Because scope is cleared before cancel, a second release finds null and does nothing.
        scope?.let {
            scope = null
            it.cancel()
        }
    }

    abstract fun createRoot(): ViewGroup
    abstract fun createContainer(): FrameLayout
    abstract fun createView(): View
    abstract fun createUiConfig(): UiConfig
    abstract fun attachTo(parent: FrameLayout)
}
