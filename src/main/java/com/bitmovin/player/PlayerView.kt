/*
 * Builds its children in declaration order: a content frame whose resize mode comes from the
 * config's scaling mode, a SurfaceView inside that frame, and, only for a web UI config, a web UI
 * that shares this view's emitter. Setting player moves the surface holder from the old player to
 * the new one and reattaches the web UI. Fullscreen and picture-in-picture calls go to optional
 * handlers and are reported as events on the view's emitter. The lifecycle methods forward only to
 * the fullscreen handler.
 */
package com.bitmovin.player

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.SurfaceView
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.media3.ui.AspectRatioFrameLayout
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventEmitter
import com.bitmovin.player.api.event.JavaEventEmitter
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.ui.PlayerViewConfig
import com.bitmovin.player.api.ui.ScalingMode
import com.bitmovin.player.api.ui.UiConfig
import com.bitmovin.player.api.ui.UserInterfaceApi
import com.bitmovin.player.base.scope.DefaultScopeProvider
import com.bitmovin.player.core.R
import com.bitmovin.player.core.events.DefaultPlayerEventEmitter
import com.bitmovin.player.ui.CustomMessageHandler
import com.bitmovin.player.ui.FullscreenHandler
import com.bitmovin.player.ui.PictureInPictureHandler
import com.bitmovin.player.ui.web.bridge.WebUi
import com.bitmovin.player.ui.web.factory.createViewFactory
import kotlin.reflect.KClass

/**
 * Shows a player: its video in a content frame and, unless the config disables it, the web UI on
 * top. The player renders into the view's surface while it is attached.
 */
open class PlayerView @JvmOverloads constructor(
    context: Context,
    player: Player? = null,
    private val config: PlayerViewConfig = PlayerViewConfig(),
) : FrameLayout(context), UserInterfaceApi, EventEmitter<Event>, JavaEventEmitter {

    /**
     * Used by layout inflation: the view starts with no player and a default PlayerViewConfig.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, null as Player?)

    private val viewFactory = createViewFactory()
    private val mainHandler = viewFactory.createMainHandler()
    private val uiEventEmitter = DefaultPlayerEventEmitter(mainHandler)
    private val scopeProvider = DefaultScopeProvider()

    /**
     * Added first, so it is child 0 and lies beneath any view added later, such as the web UI's.
     */
    private val contentFrame = AspectRatioFrameLayout(context).also {
        it.id = R.id.bmp_content_frame
        it.resizeMode = config.scalingMode.toResizeMode()
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
    private val surfaceView: SurfaceView = SurfaceView(context).also {
        contentFrame.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Null for any other UiConfig, which turns every webUi call below into a no-op. When present,
     * it is handed the same uiEventEmitter and main handler that this view emits on.
     */
    private val webUi: WebUi? = (config.uiConfig as? UiConfig.WebUi)?.let {
        viewFactory.createWebUi(this, uiEventEmitter, scopeProvider, mainHandler)
    }

    /**
     * The web UI's view, which the web UI adds to this view; null without a web UI.
     */
    val webView: WebView?
        get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it is WebView } as WebView?

    private var pictureInPictureHandler: PictureInPictureHandler? = null
    private var fullscreenHandler: FullscreenHandler? = null

    /**
     * The player shown; setting another detaches the previous one from this view.
     */
    var player: Player? = null
        set(value) {
            // Setting the same player again neither resets its surface nor reattaches the web UI.
            if (field === value) return
            // The outgoing player drops its surface before the field changes, so it stops
            // rendering into this view's surface. The cast selects the SurfaceHolder overload for
            // the null.
            field?.setSurface(null as android.view.SurfaceHolder?)
            field = value
            value?.setSurface(surfaceView.holder)
            (config.uiConfig as? UiConfig.WebUi)?.let { webUi?.attachPlayer(value, it) }
        }

    init {
        // Runs after every property initializer above, so surfaceView and webUi exist when the
        // setter uses them. Moving this block above them would make the setter read fields that
        // are not yet initialized.
        this.player = player
    }

    fun setCustomMessageHandler(handler: CustomMessageHandler?) {
        webUi?.setCustomMessageHandler(handler)
    }

    fun setUiVisible(visible: Boolean) {
        webUi?.setUiVisible(visible)
    }

    fun setPictureInPictureHandler(handler: PictureInPictureHandler?) {
        pictureInPictureHandler = handler
        // Emits the new availability at once (false for a null handler), so UI listeners follow a
        // handler change.
        uiEventEmitter.emit(PlayerEvent.PictureInPictureAvailabilityChanged(isPictureInPictureAvailable))
    }

    fun setFullscreenHandler(handler: FullscreenHandler?) {
        fullscreenHandler = handler
    }

    override val isFullscreen: Boolean
        get() = fullscreenHandler?.isFullscreen ?: false

    override val isPictureInPicture: Boolean
        get() = pictureInPictureHandler?.isPictureInPicture ?: false

    override val isPictureInPictureAvailable: Boolean
        get() = pictureInPictureHandler?.isPictureInPictureAvailable ?: false

    override fun enterFullscreen() {
        // Without a handler nothing happens and no event is emitted. The event follows the
        // handler's request.
        val handler = fullscreenHandler ?: return
        handler.onFullscreenRequested()
        uiEventEmitter.emit(PlayerEvent.FullscreenEnter())
    }

    override fun exitFullscreen() {
        val handler = fullscreenHandler ?: return
        handler.onFullscreenExitRequested()
        uiEventEmitter.emit(PlayerEvent.FullscreenExit())
    }

    override fun enterPictureInPicture() {
        val handler = pictureInPictureHandler ?: return
        // An unavailable handler also makes this a no-op, with no event.
        if (!handler.isPictureInPictureAvailable) return
        handler.enterPictureInPicture()
        uiEventEmitter.emit(PlayerEvent.PictureInPictureEnter())
    }

    override fun exitPictureInPicture() {
        val handler = pictureInPictureHandler ?: return
        handler.exitPictureInPicture()
        uiEventEmitter.emit(PlayerEvent.PictureInPictureExit())
    }

    /**
     * The UI is hidden while the activity shows the video alone in a small window.
     */
    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        // Unlike enterPictureInPicture, this needs no handler and emits an event on every call.
        // The web UI is enabled again when the mode is left.
        webUi?.setUiEnabled(!isInPictureInPictureMode)
        uiEventEmitter.emit(
            if (isInPictureInPictureMode) PlayerEvent.PictureInPictureEnter() else PlayerEvent.PictureInPictureExit(),
        )
    }

    /**
     * The Configuration argument is not used.
     */
    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) =
        onPictureInPictureModeChanged(isInPictureInPictureMode)

    /**
     * The view's own UI events (fullscreen and picture-in-picture enter/exit, availability).
     */
    override fun <T : Event> on(eventClass: KClass<T>, action: (T) -> Unit) = uiEventEmitter.on(eventClass, action)

    override fun <T : Event> next(eventClass: KClass<T>, action: (T) -> Unit) = uiEventEmitter.next(eventClass, action)

    override fun <T : Event> off(eventClass: KClass<T>, action: (T) -> Unit) = uiEventEmitter.off(eventClass, action)

    override fun <T : Event> off(action: (T) -> Unit) = uiEventEmitter.off(action)

    /**
     * No work on start or stop; only resume, pause and destroy reach the fullscreen handler.
     */
    fun onStart() = Unit

    fun onResume() {
        fullscreenHandler?.onResume()
    }

    fun onPause() {
        fullscreenHandler?.onPause()
    }

    fun onStop() = Unit

    /**
     * Detaches the player and releases the web UI; the view is not to be used afterwards.
     */
    fun onDestroy() {
        // Order matters here. The handler is destroyed first. Assigning null then runs the setter,
        // which clears the player's surface and attaches null to the web UI. Only after that is
        // the web UI released.
        fullscreenHandler?.onDestroy()
        player = null
        webUi?.release()
    }

    /**
     * Stretch maps to RESIZE_MODE_FILL, which fills the frame without keeping the aspect ratio.
     * Zoom fills it by cropping.
     */
    private fun ScalingMode.toResizeMode(): Int = when (this) {
        ScalingMode.Fit -> AspectRatioFrameLayout.RESIZE_MODE_FIT
        ScalingMode.Stretch -> AspectRatioFrameLayout.RESIZE_MODE_FILL
        ScalingMode.Zoom -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    }
}
