/*
 * Hosts a transparent full-size WebView that loads a bundled HTML player UI and relays player and
 * UI-emitter events into it as JavaScript fireEvent calls. Callbacks from the page arrive through
 * the WebUiCallback overrides. Events are queued in pendingEvents until uiReady() is called, then
 * flushed in order. attachPlayer moves the player subscriptions, installs a fresh "Android"
 * JavaScript interface and reloads the page with the configuration in its query string. release
 * detaches everything and drops the WebView, after which JavaScript calls only emit a warning.
 */
package com.bitmovin.player.ui.web.bridge

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.ui.UiConfig
import com.bitmovin.player.api.ui.UserInterfaceApi
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.internal.InternalEventEmitter
import com.bitmovin.player.core.internal.JsonConverter
import com.bitmovin.player.core.internal.ThreadingUtil
import com.bitmovin.player.ui.CustomMessageHandler
import com.bitmovin.player.ui.web.factory.createViewFactory
import com.google.android.gms.cast.framework.CastContext
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import java.util.Collections

internal class WebUi(
    private val context: Context,
    private val userInterfaceApi: UserInterfaceApi,
    private val uiEventEmitter: InternalEventEmitter<Event>,
    private val scopeProvider: ScopeProvider,
    private val removeFromPlayerView: (View) -> Unit,
    private val addToPlayerView: (View) -> Unit,
    private val mainHandler: Handler,
) : WebUiCallback {

    /**
     * Stays null until attachPlayer is given a player, so player handlers are not registered
     * before then.
     */
    private var player: Player? = null
    private var jsInterface: WebUiJsInterface? = null
    /**
     * Set by uiReady() and cleared by release; while false, every event goes to pendingEvents
     * instead of the page.
     */
    private var uiReady: Boolean = false
    /**
     * Both offsets come from the page through setUiSizes and stay 0.0 until it reports them.
     */
    private var uiOffsetTop = 0.0
    private var uiOffsetBottom = 0.0

    private val webViewFactory = createViewFactory()
    private var webView: WebView? = webViewFactory.createWebView(context)

    /**
     * The same lambda instances are kept here so that off() removes exactly the handlers on()
     * added; the maps are filled once, in initEventHandlers.
     */
    private val playerEventHandlers: MutableMap<KClass<out Event>, (Event) -> Unit> = HashMap()
    private val emitterEventHandlers: MutableMap<KClass<out Event>, (Event) -> Unit> = HashMap()

    /**
     * The synchronized wrapper makes each single add or removeAt call atomic.
     */
    private val pendingEvents: MutableList<Event> = Collections.synchronizedList(ArrayList())

    /**
     * These keep the last configured value that passed isUrl; they are empty until then and are
     * emptied again by release.
     */
    private var jsLocation: String = ""
    private var cssLocation: String = ""
    private var supplementalCssLocation: String = ""

    /**
     * Controls the WebView visibility through [setInternalUiVisible].
     */
    private val controlsVisibilityHandler: ControlsVisibilityHandler =
            webViewFactory.createUiController(scopeProvider, player, ::setInternalUiVisible)

  init {
    webView?.let {
      it.background = null
      it.setBackgroundColor(Color.TRANSPARENT)
      it.layoutParams = FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT,
          FrameLayout.LayoutParams.MATCH_PARENT
      )
      // Remote inspection of WebView contents is turned on only in debuggable builds.
      if (EnvironmentUtil.isDebuggable()) {
        WebView.setWebContentsDebuggingEnabled(true)
      }
      addToPlayerView(it)
      val settings = it.settings
      settings.javaScriptEnabled = true
      settings.domStorageEnabled = true
      settings.allowFileAccess = true
    }
    initEventHandlers()
    registerEmitterHandlers()
  }

  /**
   * Example: top 0, height 1080 and a reported bottom offset of 120 give 960.0; without a WebView
   * the result is 0.0.
   */
  fun getUiHeight(): Double {
      return webView?.let {
          it.top + it.height - uiOffsetBottom
      } ?: 0.0
  }
  /**
   * Example: top 100 and a reported top offset of 50.5 give 150.5.
   */
  fun getUiTop(): Double {
        return webView?.let {
            it.top + uiOffsetTop
        } ?: 0.0
  }

  fun isUiVisible(): Boolean {
    return webView?.let {
      it.visibility == View.VISIBLE
    } ?: false
  }
  /**
   * The page answers by calling setUiSizes, so the offsets update later rather than during this
   * call.
   */
  fun requestUiSizes() {
      runJsOnMainThread("requestUiSizes();")
  }

  /**
   * The exception is posted to the main thread, so it is thrown there and not on the thread that
   * delivered the callback.
   */
  override fun onUnsupportedUiVersionDetected() {
    ThreadingUtil.runOnMainThread(mainHandler, Runnable {
      throwUnsupportedUi()
    })
  }

  override fun setUiSizes(top: Double, bottom: Double) {
    this.uiOffsetTop = top
    this.uiOffsetBottom = bottom
  }

  /**
   * The flag must be set before flushing, or flushPendingEvents would return at once and leave the
   * queue unsent.
   */
  override fun uiReady() {
    this.uiReady = true
    flushPendingEvents()
    requestUiSizes()
  }

  fun setUiVisible(uiVisible: Boolean) {
    controlsVisibilityHandler.setRequestedVisible(uiVisible)
  }

  /**
   * The flag is inverted: disabling the UI (false) puts the visibility handler into
   * picture-in-picture mode.
   */
  fun setUiEnabled(uiEnabled: Boolean) {
    controlsVisibilityHandler.setPictureInPictureMode(!uiEnabled)
  }

  /**
   * Passing the current player again returns early and does not reapply uiConfig. Handlers leave
   * the old player before the field is replaced, so the old player keeps no forwarding lambdas.
   */
  fun attachPlayer(player: Player?, uiConfig: UiConfig.WebUi) {
    if (this.player == player) return

    unregisterPlayerHandlers()
    this.player = player
    controlsVisibilityHandler.setEventEmitter(player)

    player?.let {
      registerPlayerHandlers()

      // If the player is already casting, a CastStarted event is queued with the receiver's
      // friendly name, or "remote device" when no name is available.
      if (it.isCasting) {
        val currentCastSession = CastContext.getSharedInstance(context).sessionManager.currentCastSession
        val castReceiverName = currentCastSession?.castDevice?.friendlyName ?: "remote device"

        dispatchOrQueueEvent(PlayerEvent.CastStarted(castReceiverName))
      }
    }

    // This also runs for a null player, and then no "Android" interface is installed.
    applyWebUiConfig(uiConfig)
  }

  /**
   * WebView visibility is changed on Dispatchers.Main because Android views may only be touched on
   * the UI thread.
   */
  private suspend fun setInternalUiVisible(visible: Boolean) {
    withContext(Dispatchers.Main) {
      webView?.visibility = if (visible) View.VISIBLE else View.GONE
    }
  }

  /**
   * After release, webView is null, so evaluateJs emits a Warning instead of running script.
   */
  fun release() {
    unregisterPlayerHandlers()
    unregisterEmitterHandlers()

    uiReady = false
    controlsVisibilityHandler.dispose()

    webView?.let {
      removeFromPlayerView(it)
      it.destroy()
    }
    webView = null
    jsInterface?.dispose()
    jsInterface = null

    jsLocation = ""
    cssLocation = ""
    supplementalCssLocation = ""

  }

  /**
   * A null handler, or one without a javascriptInterface, only removes the existing
   * "BMPCustomMessageHandler" binding; the handler gets the WebView only when it has an interface.
   */
  fun setCustomMessageHandler(handler: CustomMessageHandler?) {

    webView?.let {
      val jsInterface = handler?.javascriptInterface
      addJsInterface(it, jsInterface, "BMPCustomMessageHandler")

      if (jsInterface == null) return
      handler?.setWebView(it)
    }

  }

  private fun dispatchOrQueueEvent(event: Event) {
    // When the queue is not empty, new events go behind the queued ones even if the UI is ready,
    // which keeps the order in which events arrived.
    if (uiReady && pendingEvents.size <= 0) {
      emitEventToGui(event)
    } else {
      pendingEvents.add(event)
    }
  }

  private fun runJsOnMainThread(js: String) {
    ThreadingUtil.runOnMainThread(mainHandler, Runnable { evaluateJs(js) })
  }

  private fun evaluateJs(js: String) {
    // The field is copied to a local so that the null check and the call use the same reference.
    val webView = this.webView
    if (webView == null) {
      uiEventEmitter.emit(
          PlayerEvent.Warning(
              PlayerWarningCode.General,
              "Call could not be relayed to Web UI. No WebView available."
          )
      )
      WebUiLogger.debug(("sendJsToWebView. webView is null, so the js can not be send"))
      return
    }
    webView.evaluateJavascript(js, null)
  }

  /**
   * Any earlier binding under the name is always removed first. For "Android", the previous
   * WebUiJsInterface is disposed and the new one, or null, is stored.
   */
  private fun addJsInterface(view: WebView, jsObject: Any?, name: String) {
    view.removeJavascriptInterface(name)

    if (jsObject == null || jsObject is WebUiJsInterface) {
      if ("Android" == name) {
        jsInterface?.dispose()
        jsInterface = jsObject as WebUiJsInterface?
      }
    }

    if (jsObject != null) {
      view.addJavascriptInterface(jsObject, name)
    }
  }

  /**
   * Without a player this returns null, and the page is loaded with no "Android" interface.
   */
  private fun createJsInterface(): WebUiJsInterface? {
    val player = this.player ?: return null
    return WebUiJsInterface(
        player,
        userInterfaceApi,
        this,
        player,
        scopeProvider,
        AdEventTracker(player)
    )
  }

  private fun registerForwardingHandlers(
      handlerMap: MutableMap<KClass<out Event>, (Event) -> Unit>,
      eventsToForward: List<KClass<out Event>>
  ) {
    for (eventToForward in eventsToForward) {
      handlerMap[eventToForward] = { event -> dispatchOrQueueEvent(event) }
    }
  }

  /**
   * WebEventTypes are added first as plain forwarding handlers. The cast entries set below replace
   * any matching keys, because writing to a map key overwrites the earlier handler.
   */
  private fun initEventHandlers() {
    playerEventHandlers.clear()
    registerForwardingHandlers(playerEventHandlers, WebEventTypes)

    // A CastStarted with a null device name is replaced by a copy named "remote device" that keeps
    // the original timestamp, and a Ready event is sent after it.
    playerEventHandlers[PlayerEvent.CastStarted::class] = { event ->
      val originalEvent = event as PlayerEvent.CastStarted
      val eventToForward =
          if (originalEvent.deviceName == null) {
            PlayerEvent.CastStarted("remote device").also { it.timestamp = originalEvent.timestamp }
          } else {
            originalEvent
          }

      dispatchOrQueueEvent(eventToForward)
      dispatchOrQueueEvent(PlayerEvent.Ready())
    }

    playerEventHandlers[PlayerEvent.CastStopped::class] = { event ->
      dispatchOrQueueEvent(event)
      dispatchOrQueueEvent(PlayerEvent.Ready())
    }

    // The device name is filled in the same way, by copying the payload and keeping the timestamp.
    playerEventHandlers[PlayerEvent.CastWaitingForDevice::class] = { event ->
      val originalEvent = event as PlayerEvent.CastWaitingForDevice
      val eventToForward =
          if (originalEvent.castPayload.deviceName == null) {
            originalEvent
                .copy(
                    castPayload =
                        originalEvent.castPayload.copy(deviceName = "remote device")
                )
                .also { it.timestamp = originalEvent.timestamp }
          } else {
            originalEvent
          }

      dispatchOrQueueEvent(eventToForward)
    }

    emitterEventHandlers.clear()
    registerForwardingHandlers(emitterEventHandlers, FullscreenEventTypes)
  }

  private fun registerEmitterHandlers() {
    emitterEventHandlers.forEach { (eventType, handler) ->
      uiEventEmitter.on(eventType, handler)
    }
  }

  private fun unregisterPlayerHandlers() {
    player?.let { player ->
      playerEventHandlers.forEach { player.off(it.key, it.value) }
    }
  }

  private fun registerPlayerHandlers() {
    player?.let { player ->
      playerEventHandlers.forEach { player.on(it.key, it.value) }
    }
  }

  private fun unregisterEmitterHandlers() {
    emitterEventHandlers.forEach { (eventType, handler) ->
      uiEventEmitter.off(eventType, handler)
    }
  }

  /**
   * Events are removed from index 0 until the list is empty, so they reach the page in the order
   * they were queued.
   */
  private fun flushPendingEvents() {
    if (!uiReady) return

    while (pendingEvents.size > 0) {
      emitEventToGui(pendingEvents.removeAt(0))
    }
  }

  private fun emitEventToGui(event: Event) {
    val jsonConverter = JsonConverter.webUi
    val serializedEvent = jsonConverter.encodeToString<Event>(event)
    val methodName = event.handlerName()
    // The script has the form fireEvent(<name literal>, <literal>). The second argument is the
    // JSON, first encoded as a URL path segment and then quoted as a JavaScript literal.
    val js = "fireEvent(${methodName.asJavaScriptLiteral()}, " + "${serializedEvent.asUrlPathSegment().asJavaScriptLiteral()});"
    runJsOnMainThread(js)
    WebUiLogger.debug(("emitEventToGui. calling: $js with: $serializedEvent"))
  }

  private fun applyWebUiConfig(config: UiConfig.WebUi) {
    // A value that fails isUrl leaves the previously stored location unchanged.
    config.cssLocation.run {
      if (this.isUrl()) {
        cssLocation = this
      }
    }
    config.supplementalCssLocation?.run {
      if (this.isUrl()) {
        supplementalCssLocation = this
      }
    }
    config.jsLocation.run {
      if (this.isUrl()) {
        jsLocation = this
      }
    }

    webView?.let {
      val urlCss = "?uicss=" + cssLocation.asUrlPathSegment()
      val urlJs = "&uijs=" + jsLocation.asUrlPathSegment()
      val urlSupplementalCss =
          "&supplementaluicss=" + supplementalCssLocation.asUrlPathSegment()

      val urlShowPlaybackSpeedSelection =
          "&playbackSpeedSelectionEnabled=" + config.playbackSpeedSelectionEnabled
      val urlForceSubtitlesIntoViewContainer =
          "&forceSubtitlesIntoViewContainer=${config.forceSubtitlesIntoViewContainer}"
      val url =
          "file:///android_asset/player-ui.html" +
              urlCss +
              urlJs +
              urlSupplementalCss +
              urlShowPlaybackSpeedSelection +
              urlForceSubtitlesIntoViewContainer

      // The interface is added before loadUrl, because Android exposes objects added with
      // addJavascriptInterface only to pages loaded afterwards.
      addJsInterface(it, createJsInterface(), "Android")
      ThreadingUtil.runOnMainThread(mainHandler, Runnable { it.loadUrl(url) })
    }
  }

    companion object {
        private fun throwUnsupportedUi() {
            throw IllegalStateException("Unsupported Bitmovin Player UI used. Please use any Bitmovin Player UI 3.x.")
        }
    }
}
