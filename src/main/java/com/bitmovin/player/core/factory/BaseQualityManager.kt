/*
 * Keeps the available qualities of one kind and the current quality, which falls back to a given
 * auto quality. register subscribes to cast player state, cast stop and source unload, and dispose
 * removes those same three listeners. Cast stop and source unload both call reset, which empties
 * the list, sets quality back to auto and clears the cast state. Subclasses pass new quality
 * arrays to updateQualities, which merges them by id and emits Ready when the set changed.
 * withLabel supplies the relabelled quality.
 */
package com.bitmovin.player.core.factory

import android.annotation.SuppressLint
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.Quality
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.casting.PlayerState
import com.bitmovin.player.core.cast.CastMessagingService
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.events.PrivateEventListener
import com.bitmovin.player.core.util2.LabelUtil
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.event.PrivateCastEvent

@SuppressLint("UnsafeOptInUsageError")
internal abstract class BaseQualityManager<E : Quality>(
    autoQuality: E,
    protected val eventBus: CastMessagingService,
    protected val emitter: PlayerEventEmitter,
    protected val sourceProvider: SourceProvider,
) : Disposable {
    protected val qualities: MutableList<E> = mutableListOf()
    protected var quality: E? = null
    protected var playerState: PlayerState? = null
    /**
     * Set to true by the first cast player state that reports ready, and set back to false only by
     * reset.
     */
    protected var castReady = false
    private val autoQuality: E = autoQuality
        get() = field

    private val castStoppedListener = EventListener<PlayerEvent.CastStopped> { onCastStopped(it) }
    private val playerStateListener =
        object : PrivateEventListener<PrivateCastEvent.PlayerState> {
            override fun onEvent(event: PrivateCastEvent.PlayerState) {
                // A state event with no player state is ignored, and the last known state stays in
                // place.
                val newState = event.playerState ?: return
                playerState = newState
                if (!castReady && newState.isReady) {
                    castReady = true
                }
            }
        }

    private val unloadedListener = EventListener<SourceEvent.Unloaded> { onUnloaded(it) }

    init {
        // Runs after the fields above are set, so reset can read autoQuality, and quality starts
        // as auto.
        reset()
    }

    open fun register() {
        eventBus.subscribe(PrivateCastEvent.PlayerState::class.java, playerStateListener)
        emitter.on(PlayerEvent.CastStopped::class.java, castStoppedListener)
        emitter.on(SourceEvent.Unloaded::class.java, unloadedListener)
    }

    open fun reset() {
        qualities.clear()
        quality = autoQuality
        castReady = false
        playerState = null
    }

    override fun dispose() {
        eventBus.unsubscribe(playerStateListener)
        emitter.off(castStoppedListener)
        emitter.off(unloadedListener)
    }

    private fun onCastStopped(event: PlayerEvent.CastStopped) {
        reset()
    }

    private fun onUnloaded(event: SourceEvent.Unloaded) {
        reset()
    }

    abstract fun withLabel(quality: E, label: String): E

    /**
     * Merges by id. For current [a, b] and input [b, c], the loop drops b from toRemove and
     * collects c, so a is removed, c is added and Ready is emitted. Only new entries get a label,
     * which is written back into the caller's array. Null entries are skipped.
     */
    open fun updateQualities(qualities: Array<E>) {
        // Whatever remains in toRemove after the loop is no longer available
        val toRemove = this.qualities.toMutableList()
        val toAdd = mutableListOf<E>()
        for (i in qualities.indices) {
            val quality = qualities[i]
            if (quality != null && !removeQualityById(toRemove, quality)) {
                val label = LabelUtil.getLabel2(sourceProvider.pendingSource?.config, qualities[i])
                if (label != qualities[i].label) {
                    qualities[i] = withLabel(qualities[i], label)
                }
                toAdd.add(qualities[i])
            }
        }

        // An unchanged set returns before Ready is emitted.
        if (toAdd.isEmpty() && toRemove.isEmpty()) {
            return
        }
        toRemove.forEach(this.qualities::remove)
        toAdd.forEach(this.qualities::add)
        emitter.emit(PlayerEvent.Ready())
    }

    open fun getQualityById(qualityId: String): E? {
        // Only the exact lower-case id matches here, unlike isAutoQuality.
        if (qualityId == "auto") {
            return autoQuality
        }
        return qualities.find { it.id == qualityId }
    }

    companion object {
        @JvmStatic
        fun <T : Quality> removeQualityById(qualities: MutableList<T>, search: T): Boolean {
            val iterator = qualities.iterator()
            while (iterator.hasNext()) {
                val quality = iterator.next()
                if (search.id == quality.id) {
                    iterator.remove()
                    return true
                }
            }
            return false
        }
    }
}
