/*
 * Supplies a player view holder backed by an inflated custom layout, with the player's built-in UI
 * disabled, and manages an up-next countdown toast shown over the player. The container that
 * attachTo adds views to is the same root layout that hosts the toast. At most one toast
 * controller is kept, because showing a new one first hides and drops the previous one.
 */
package app.media.player

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.ActivityCustomUiBitmovinBinding
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.ui.UiConfig
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.ui.main.media.NextVideoToastController
import kotlinx.coroutines.MainScope

internal class CustomUiLayout(context: Context, inflater: LayoutInflater) : PlayerViewHolder(context) {

    private val bindings = ActivityCustomUiBitmovinBinding.inflate(inflater)
    override fun attachTo(layout: FrameLayout) {
        bindings.playerRootLayout.addView(layout)
    }

    override fun createUiConfig(): UiConfig {
        return UiConfig.Disabled
    }

    override fun createContainer(): FrameLayout {
        return bindings.playerRootLayout
    }

    override fun createRoot(): ViewGroup {
        return bindings.root
    }

    override fun createView(): View {
        return bindings.hidePlayerOverlay
    }

    var nextVideoToast: NextVideoToastController? = null

    /**
     * Shows the up-next countdown for [info] over the player; [listener] is told when it ends.
     */
    fun showNextVideoToast(info: BrightcoveVideoInfo, player: Player, listener: NextVideoToastController.ToastListener) {
        hideNextVideoToast()
        // Reuses the holder's scope when set; otherwise creates a main-thread scope and stores it
        // so later toasts share it.
        val toastScope = scope ?: MainScope().also { scope = it }
        nextVideoToast = NextVideoToastController(toastScope, info, player, bindings.playerRootLayout, listener)
    }

    fun hideNextVideoToast() {
        nextVideoToast?.hide()
        nextVideoToast = null
    }

}
