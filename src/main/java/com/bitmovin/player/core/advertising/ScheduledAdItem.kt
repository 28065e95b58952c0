/*
 * Tracks one scheduled ad item through loading and playback: its position resolved against the
 * content duration, the current source, its observable status and VMAP activity, and its error
 * listeners. Status and vmapActive notify their listeners only on a real change, and
 * adItemStatusAsFlow builds on the status listeners. Status and VMAP listener sets are
 * copy-on-write, so listeners may be added or removed during notification; error listeners are
 * kept in a plain hash set.
 */
package com.bitmovin.player.core.advertising

import android.view.ViewGroup
import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.ads.InternalAdBreak
import com.bitmovin.player.core.util.isEqual
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArraySet

internal class ScheduledAdItem(val adItem: AdItem, val adHandler: AdSourceType) {
    private val statusListeners: MutableSet<AdItemStateListener> = CopyOnWriteArraySet()
    private val vmapStatusListeners: MutableSet<VmapStatusListener> = CopyOnWriteArraySet()
    private val adErrorListeners = HashSet<EventListener<PlayerEvent.Error>>()
    val sourceCount
        get() = adItem.sources.size

    /**
     * Zero-based index into adItem.sources, only ever moved forward, and only by
     * advanceSourceIndex.
     */
    var sourceIndex: Int = 0
        private set

    /**
     *  Resolved from the ad item's position and the content duration, recomputed whenever
     *  the content duration changes.
     */
    var resolvedDuration: Double?
        private set

    var contentDuration: Double? = null
        private set

    /**
     * Recomputes only when the content duration differs according to isEqual, then caches the
     * result. For example, calling this twice with 120.0 resolves the position once and then
     * returns the cached value.
     */
    fun resolveDuration(newContentDuration: Double?): Double? {
        if (!isEqual(contentDuration, newContentDuration)) {
            contentDuration = newContentDuration
            resolvedDuration = adItem.resolvePosition(newContentDuration)
        }
        return resolvedDuration
    }

    fun resolveDuration(newContentDuration: Double): Double {
        // The cast selects the nullable overload instead of recursing into this one. A null
        // resolution becomes 0.0.
        return resolveDuration(newContentDuration as Double?) ?: 0.0
    }

    var status: AdItemState = AdItemState.NOT_LOADED
        set(value) {
            // Assigning the current state again does nothing, so listeners never receive the same
            // state twice in a row.
            if (field != value) {
                field = value
                statusListeners.forEach {
                    it.onStateChange(this, value)
                }
            }
        }

    var vmapActive: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                vmapStatusListeners.forEach {
                    it.onVmapActiveChanged(this, value)
                }
            }
        }

    var playerConfig: InternalAdBreak? = null
    var adConfig: AdConfig? = null
    /**
     * Fans one error event out to each listener registered through addErrorListener at the time
     * the event arrives.
     */
    val errorListener = EventListener<PlayerEvent.Error> { event ->
        adErrorListeners.forEach {
            it.onEvent(event)
        }
    }
    var currentAd: Ad? = null
    /*
    The ad break of an IMA item, once its ads manager has loaded.
     */
    var adBreak: InternalAdBreak? = null
    var sourceConfig: SourceConfig? = null
    /*
    Whether the ad item has been started.
     */
    var isStarted: Boolean = false
    /*
    Whether an ad view group is expected to be present, see matchesAttachment(...).
     */
    var isAttached: Boolean = false

    init {
        // Gives resolvedDuration a value before any content duration is known. contentDuration
        // stays null until resolveDuration receives a different value.
        resolvedDuration = adItem.resolvePosition(null)
    }

    /** Checks that the given [adViewGroup] matches the current [isAttached] status:
     * attached with a non-null [adViewGroup], or not attached with a null one.
     */
    fun matchesAttachment(adViewGroup: ViewGroup?): Boolean {
        return (isAttached && adViewGroup != null) ||
                (!isAttached && adViewGroup == null)
    }

    fun resetStarted() {
        isStarted = false
    }

    /**
     * With three sources, the index moves 0→1→2 and returns true each time; the next call returns
     * false and the index stays at 2. With no sources, it returns false immediately.
     */
    fun advanceSourceIndex(): Boolean {
        if (sourceIndex < sourceCount - 1) {
            sourceIndex++
            return true
        }

        return false
    }

    fun deactivateVmap() {
        vmapActive = false
    }

    fun addStatusListener(statusListener: AdItemStateListener) {
        statusListeners.add(statusListener)
    }

    fun removeStatusListener(statusListener: AdItemStateListener) {
        statusListeners.remove(statusListener)
    }

    fun clearStatusListeners() {
        statusListeners.clear()
    }

    fun addVmapStatusListener(vmapStatusListener: VmapStatusListener) {
        vmapStatusListeners.add(vmapStatusListener)
    }

    fun removeVmapStatusListener(vmapStatusListener: VmapStatusListener) {
        vmapStatusListeners.remove(vmapStatusListener)
    }

    fun addErrorListener(adErrorListener: EventListener<PlayerEvent.Error>) {
        adErrorListeners.add(adErrorListener)
    }

    fun clearErrorListeners() {
        adErrorListeners.clear()
    }
}

/**
 * The name under which the Bitmovin ad components refer to [ScheduledAdItem].
 */
internal typealias SourceEventBridge = ScheduledAdItem
