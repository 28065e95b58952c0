/*
 * Drives the player event emitter directly with a main-looper handler and records what each
 * listener receives. Listeners are registered per event class, either as Kotlin lambdas or as
 * EventListener objects. Removal passes the same object that was registered. The last test applies
 * a predicate-based removal that silences listeners added through on while listeners added through
 * addListener keep receiving. A restore with the same predicate then brings the silenced listeners
 * back.
 */
package com.bitmovin.player.core.events

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.reflect.KClass

/**
 * The player's event emitter, as the player screen uses it: listeners per event class, one-time
 * listeners, removal, and the filter that mutes outside listeners during ad breaks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerEventDispatchTest {
    private val emitter = DefaultPlayerEventEmitter(Handler(Looper.getMainLooper()))

    @Test
    fun listenersGetTheirEventClassOnlyUntilRemoved() {
        val times = mutableListOf<Double>()
        // The lambda is kept in a value so that off receives the very instance that on registered.
        val onTimeChanged: (PlayerEvent.TimeChanged) -> Unit = { times.add(it.time) }
        emitter.on(PlayerEvent.TimeChanged::class, onTimeChanged)

        emitter.emit(PlayerEvent.TimeChanged(1.0))
        // Paused is a different event class and never reaches this listener. The result therefore
        // holds only 1.0 and 2.0; the 3.0 event comes after removal.
        emitter.emit(PlayerEvent.Paused(1.5))
        emitter.emit(PlayerEvent.TimeChanged(2.0))
        emitter.off(PlayerEvent.TimeChanged::class, onTimeChanged)
        emitter.emit(PlayerEvent.TimeChanged(3.0))

        assertEquals(listOf(1.0, 2.0), times)
    }

    @Test
    fun nextListenerRunsOnceAndJavaListenersAreRemovedByTheSameObject() {
        var playing = 0
        // A listener registered with next is dropped after its first call, so the two Playing
        // events count once.
        emitter.next(PlayerEvent.Playing::class) { playing++ }
        val seeks = mutableListOf<Event>()
        val listener = EventListener<PlayerEvent.Seeked> { seeks.add(it) }
        emitter.on(PlayerEvent.Seeked::class.java, listener)

        emitter.emit(PlayerEvent.Playing(0.0))
        emitter.emit(PlayerEvent.Playing(1.0))
        emitter.emit(PlayerEvent.Seeked())
        // The EventListener is removed by passing the same object, with no event class.
        emitter.off(listener)
        emitter.emit(PlayerEvent.Seeked())

        assertEquals(1, playing)
        assertEquals(1, seeks.size)
    }

    @Test
    fun filterMutesOutsideListenersButNotTheLibrarysOwn() {
        val outside = mutableListOf<Double>()
        val inside = mutableListOf<Double>()
        emitter.on(PlayerEvent.TimeChanged::class) { outside.add(it.time) }
        emitter.addListener(PlayerEvent.TimeChanged::class) { inside.add(it.time) }
        // The predicate is false for TimeChanged. While it is applied, the on listener misses the
        // 1.0 event and the addListener listener still gets it. After restoreListeners with the
        // same predicate, both receive 2.0.
        val duringAds: (KClass<out Event>) -> Boolean = { it != PlayerEvent.TimeChanged::class }

        emitter.removeListenersWhere(duringAds)
        emitter.emit(PlayerEvent.TimeChanged(1.0))
        emitter.restoreListeners(duringAds)
        emitter.emit(PlayerEvent.TimeChanged(2.0))

        assertEquals(listOf(2.0), outside)
        assertEquals(listOf(1.0, 2.0), inside)
    }
}
