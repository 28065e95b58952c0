/*
 * Gathers in one place how the web UI's Android views and helpers are built: a main-thread
 * Handler, a WebUi bound to a PlayerView, a plain WebView, the controls visibility handler, the
 * VR-capable surface view and the player's content frame. Each method only builds or looks up its
 * object, and the caller wires the results together, for example by passing the handler from
 * createMainHandler into createWebUi.
 */
package com.bitmovin.player.ui.web.factory

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import androidx.media3.ui.AspectRatioFrameLayout
import com.bitmovin.player.PlayerView
import com.bitmovin.player.core.R
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventEmitter
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.internal.InternalEventEmitter
import com.bitmovin.player.core.internal.vr.BitmovinSurfaceView
import com.bitmovin.player.ui.web.bridge.ControlsVisibilityHandler
import com.bitmovin.player.ui.web.bridge.WebUi

internal class ViewFactory {

    /**
     * A new Handler is built on each call, and it always posts to the main looper whatever thread
     * calls it.
     */
    fun createMainHandler() = Handler(Looper.getMainLooper())

    /**
     * WebUi is given the PlayerView's addView and removeView as function references, so it changes
     * the player view's children only through those two calls.
     */
    fun createWebUi(
        playerView: PlayerView,
        uiEventEmitter: InternalEventEmitter<Event>,
        scopeProvider: ScopeProvider,
        mainHandler: Handler
    ): WebUi =
        WebUi(
            context = playerView.context,
            userInterfaceApi = playerView,
            uiEventEmitter = uiEventEmitter,
            scopeProvider = scopeProvider,
            removeFromPlayerView = playerView::removeView,
            addToPlayerView = playerView::addView,
            mainHandler = mainHandler,
        )

    fun createWebView(context: Context): WebView = WebView(context)

    fun createUiController(
        scopeProvider: ScopeProvider,
        eventEmitter: EventEmitter<Event>?,
        setUiVisible: suspend (Boolean) -> Unit
    ): ControlsVisibilityHandler = ControlsVisibilityHandler(scopeProvider, eventEmitter, setUiVisible)

    fun createSurfaceView(context: Context?, player: Player?): BitmovinSurfaceView =
        BitmovinSurfaceView(context, player)

    /**
     * This looks up a frame that is already in the PlayerView's hierarchy rather than creating
     * one, so the view must contain R.id.bmp_content_frame by the time this is called.
     */
    fun createContentFrame(playerView: PlayerView): AspectRatioFrameLayout =
        playerView.findViewById(R.id.bmp_content_frame)
}
