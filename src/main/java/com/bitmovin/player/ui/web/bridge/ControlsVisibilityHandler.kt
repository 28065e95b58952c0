/*
 * Works out whether the player controls should be shown from two state flows: a requested flag,
 * driven by player and ad events or by explicit calls, and a picture-in-picture flag. Each
 * combined value is pushed to the supplied setControlsVisibility callback on a main scope. The
 * event emitter can be swapped at runtime, and dispose detaches it and cancels the scope, which
 * ends the callback calls.
 */
package com.bitmovin.player.ui.web.bridge

import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventEmitter
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Tracks whether the UI is requested to be visible, adjusts that for ad UI preferences,
 * and computes the effective visibility,
 * taking picture-in-picture mode into account.
 */
internal class ControlsVisibilityHandler(
    scopeProvider: ScopeProvider,
    eventEmitter: EventEmitter<Event>?,
    private val setControlsVisibility: suspend (Boolean) -> Unit,
    initialRequestedToBeVisible: Boolean = true,
    initialPictureInPictureMode: Boolean = false,
) : Disposable {
    /**
     * Starts as null and is set only through setEventEmitter, so the emitter passed to the
     * constructor is attached by the init block rather than here.
     */
    private var eventEmitter: EventEmitter<Event>? = null

    private val requestedVisible = MutableStateFlow(initialRequestedToBeVisible)
    private val pictureInPictureMode = MutableStateFlow(initialPictureInPictureMode)

    private val scope = scopeProvider.createMainScope()

    /**
     * These listeners are declared above the init block because property initializers run in
     * textual order, so they must exist before init attaches them.
     */
    private val onEventListener: (Event) -> Unit = {
        requestedVisible.update { true }
    }

    /**
     * Uses only the first ad of the break; an empty or missing ad list yields null, and that hides
     * the UI.
     */
    private val onAdBreakStartedListener: (PlayerEvent.AdBreakStarted) -> Unit = { event ->
        requestedVisible.update { shouldUiBeVisible(event.adBreak?.ads?.firstOrNull()) }
    }

    private val onAdStartedListener: (PlayerEvent.AdStarted) -> Unit = { event ->
        requestedVisible.update { shouldUiBeVisible(event.ad) }
    }

    /**
     * Visible only when requested and not in picture-in-picture; for example, requested true with
     * pip true gives false. The value is true until the combined flow first emits.
     */
    val visible = combine(requestedVisible, pictureInPictureMode) { requestedVisible, pip -> requestedVisible && !pip }
        .stateIn(scope, SharingStarted.WhileSubscribed(), true)

    init {
        this.setEventEmitter(eventEmitter)
        scope.launch {
            visible.collect {
                setControlsVisibility(it)
            }
        }
    }

    /**
     * Detaches from the previous emitter before attaching the new one; passing null only detaches.
     */
    fun setEventEmitter(eventEmitter: EventEmitter<Event>?) {
        this.eventEmitter?.run(::detachListeners)
        eventEmitter?.run(::attachListeners)

        this.eventEmitter = eventEmitter
    }

    override fun dispose() {
        this.setEventEmitter(null)
        scope.cancel()
    }

    fun setPictureInPictureMode(value: Boolean) {
        pictureInPictureMode.update { value }
    }

    fun setRequestedVisible(value: Boolean) {
        requestedVisible.update { value }
    }

    private fun attachListeners(eventEmitter: EventEmitter<Event>) {
        eventEmitter.on(PlayerEvent.Active::class, onEventListener)
        eventEmitter.on(PlayerEvent.AdBreakStarted::class, onAdBreakStartedListener)
        eventEmitter.on(PlayerEvent.AdStarted::class, onAdStartedListener)
        eventEmitter.on(PlayerEvent.AdBreakFinished::class, onEventListener)
    }

    private fun detachListeners(eventEmitter: EventEmitter<Event>) {
        eventEmitter.off(onEventListener)
        eventEmitter.off(onAdBreakStartedListener)
        eventEmitter.off(onAdStartedListener)
    }
}
