/*
 * Hosts the ad video player's output in a black, aspect-ratio-fitted surface that is attached to a
 * replaceable container and shown or hidden as ad playback starts and stops. On construction it
 * wires the surface into the player, registers the playback callback and the first-frame and size
 * listeners, then attaches to the initial container. Dispose undoes these steps and detaches.
 * Visibility changes are posted to the layout's thread, and the container's background is black
 * only while the ad is visible.
 */
package com.bitmovin.player.core.advertising

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.ui.AspectRatioFrameLayout
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.off
import com.bitmovin.player.api.event.on
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.player.PlayerWrapper

internal class AdPlayerView(
    context: Context,
    private val adVideoPlayer: PlayerWrapper,
    private var adContainer: ViewGroup?,
) : AdObserver, Disposable {

    /**
     * Starts invisible, so nothing shows before the first frame or a Play or Playing callback. It
     * fills the container and stays centred in it.
     */
    private val aspectRatioLayout = AspectRatioFrameLayout(context, null).apply {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.CENTER,
        )
        visibility = View.INVISIBLE
        setBackgroundColor(Color.BLACK)
    }

    private val surfaceView = SurfaceView(context).apply {
        visibility = View.VISIBLE
        // Media-overlay Z order layers this surface above non-overlay surface views in the same
        // window.
        setZOrderMediaOverlay(true)
    }

    /**
     * Hides the view when the ad player stops and shows it again once playback starts.
     */
    private val adPlayerListener = object : AdPlayerListener {
        override fun onStopped() {
            updateVisibility(false)
        }

        override fun onPlaying(currentTime: Double) {
            updateVisibility()
        }

        override fun onPlay(currentTime: Double) {
            updateVisibility()
        }
    }

    init {
        aspectRatioLayout.addView(surfaceView)
        adVideoPlayer.setSurface(surfaceView.holder)
        adVideoPlayer.addVideoAdPlayerCallback(adPlayerListener)

        // Dispose passes the same bound function references to off to unsubscribe.
        adVideoPlayer.on(::onAdPlayerRenderFirstFrame)
        adVideoPlayer.on(::onAdPlayerVideoSizeChanged)

        setViewGroup(adContainer)
    }

    override fun dispose() {
        adVideoPlayer.removeVideoAdPlayerCallback(adPlayerListener)
        adVideoPlayer.off(::onAdPlayerRenderFirstFrame)
        adVideoPlayer.off(::onAdPlayerVideoSizeChanged)
        setViewGroup(null)
        aspectRatioLayout.removeAllViews()
    }

    private fun onAdPlayerRenderFirstFrame(event: PlayerEvent.RenderFirstFrame) {
        updateVisibility()
    }

    private fun onAdPlayerVideoSizeChanged(event: PlayerEvent.VideoSizeChanged) {
        aspectRatioLayout.setAspectRatio(event.aspectRatio)
    }

    /**
     * Moves the aspectRatioLayout from the current ad view group to the provided `adViewGroup`.
     */
    override fun setViewGroup(adViewGroup: ViewGroup?) {
        // Clears the old container's black background before detaching, so a container that is
        // left behind does not stay black. The new container keeps its own background until
        // updateVisibility next runs.
        adContainer?.setBackgroundColor(Color.TRANSPARENT)
        adContainer?.removeView(aspectRatioLayout)

        adContainer = adViewGroup
        adContainer?.addView(aspectRatioLayout)
    }

    /**
     * Shows or hides the ad views, posted to the view's thread. While visible, the ad view group
     * gets a black background.
     */
    private fun updateVisibility(value: Boolean = true) {
        // Posting defers the change to the layout's message queue, so callbacks on any thread can
        // call this. The container updated is whichever one is current when the posted block runs.
        aspectRatioLayout.post {
            when (value) {
                true -> {
                    adContainer?.setBackgroundColor(Color.BLACK)
                    aspectRatioLayout.visibility = View.VISIBLE
                    surfaceView.visibility = View.VISIBLE
                }
                false -> {
                    adContainer?.setBackgroundColor(Color.TRANSPARENT)
                    aspectRatioLayout.visibility = View.INVISIBLE
                    surfaceView.visibility = View.INVISIBLE
                }
            }
        }
    }
}
