/*
 * Feeds BasePlayerController the Player inside a PlayerView and drives that view's web-based UI.
 * Stage changes go to its webView, and control visibility toggles the webView while telling the
 * page through the CustomMessageHandler.
 */
package app.player2

import android.content.Context
import android.view.View
import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.Player
import com.bitmovin.player.ui.CustomMessageHandler

internal class ViewPlayerController(
        context: Context,
        private val playerView: PlayerView?,
        private val customMessageHandler: CustomMessageHandler) : BasePlayerController(context) {

    private val controlsEnabled: Boolean = true

    override fun sendStage(on: Boolean) {
        playerView?.let {
            if (controlsEnabled) {
                val webView = it.webView
                // post queues StageRunnable on the webView's thread. The base class is told of the
                // stage at once, without waiting for it.
                webView?.post(StageRunnable(on, webView))
            }
        }
        super.sendStage(on)
    }

    override fun setControlsVisible(visible: Boolean) {
        playerView?.let {
            val webView = it.webView
            val handler = customMessageHandler
            webView?.let {
                if (visible) {
                    // The page is messaged only when visibility actually changes, so repeating the
                    // same value sends nothing.
                    if (it.visibility != View.VISIBLE) {
                        it.visibility = View.VISIBLE
                        handler.sendMessage("setControlsVisible", "true")
                    }
                } else {
                    if (it.visibility == View.VISIBLE) {
                        it.visibility = View.GONE
                        handler.sendMessage("setControlsVisible", "false")
                    }
                }
            }
        }
    }

    override val player: Player?
        get() = playerView?.player
}
