/*
 * Builds the player views from an inflated layout binding and gives the base holder its container,
 * overlay view, root and a web UI config that points at bundled asset files. An optional presenter
 * of type NextVideoToastController has a countdown that follows the lifecycle. Pausing cancels its
 * job, and resuming restarts it only while the root is visible. Release tears the presenter down:
 * its listeners come off the player, its root leaves its parent and it is hidden.
 */
package com.brideria.nesnplayer.ui.main.media

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import binding.BitmovinMediaPlayerBinding
import com.bitmovin.player.api.ui.UiConfig
import app.media.player.PlayerViewHolder
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener

class BitmovinPlayerView(
    context: Context,
    inflater: LayoutInflater
) : PlayerViewHolder(context) {

    private val binding = BitmovinMediaPlayerBinding.inflate(inflater)
    override fun createContainer(): FrameLayout = binding.playerRootLayout
    override fun createView(): View = binding.hidePlayerOverlay
    override fun createRoot(): ConstraintLayout = binding.root
    override fun createUiConfig(): UiConfig = UiConfig.WebUi(
        "file:///android_asset/custom-bitmovinplayer-ui.min.css",
        jsLocation = "file:///android_asset/custom-bitmovinplayer-ui.min.js"
    )

    var presenter: NextVideoToastController? = null

    /**
     * The loop runs from the last child index down to zero. Inserting at index pushes the WebView
     * to index+1, which has already been scanned, so the loop never meets the inserted layout or
     * the WebView again. Nothing happens when playerView is null.
     */
    override fun attachTo(layout: FrameLayout) {
        playerView?.apply {
            // Insert the layout at the position of each WebView child, scanning from the top
            for (index in childCount - 1 downTo 0) {
                if (getChildAt(index) is WebView) {
                    addView(layout, index)
                }
            }
        }
    }

    override fun onPause() {
        presenter?.apply {
            // The field is cleared before the job is cancelled, so anything that checks
            // countdownJob afterwards finds no running job. With no presenter or no job this does
            // nothing.
            countdownJob?.let {
                countdownJob = null
                it.cancel()
            }
        }
    }
    override fun onResume() {
        presenter?.apply {
            // The countdown restarts only while the root is visible, so a hidden toast does not
            // count down in the background.
            if(binding.root.isVisible) {
                startCountdown()
            }
        }
    }
    override fun release() {
        // The base holder is released first, and then the presenter is torn down.
        super.release()
        releasePresenter()
    }

    /**
     * A second call does nothing, because the presenter is set to null at the end.
     */
    fun releasePresenter() {
        presenter?.apply {
            eventEmitter.apply {
                eventEmitter.listeners.forEach {
                    // Each listener is unregistered from the player before the list is cleared, so
                    // none stays attached once the list is emptied.
                    player.off(it as EventListener<Event>)
                }
                listeners.clear()
            }

            binding.root.run {
                (parent as? ViewGroup)?.removeView(this)
            }

            hide()
            presenter = null
        }
    }
}
