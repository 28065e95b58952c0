/*
 * Keeps the ordered list of PlayerSources, together with each source's error listener and the
 * MediaSource built for it. addListener must be called once before any insert or remove; it stores
 * the PlaylistComponent and appends the playlist config's sources without dispatching store
 * updates. Each insertion attaches a MediaSource built by the component's factory with the merged
 * live config, then emits SourceAdded. Each removal disposes that MediaSource, clears the source's
 * store state, emits Unloaded when needed and then SourceRemoved. Every change replaces the list
 * instead of editing it, so a list obtained earlier stays unchanged.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.core.di.PlaylistComponent
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.player.getInternalSources
import com.bitmovin.player.core.state.PlayerAction
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.state.SourceOperation
import com.bitmovin.player.core.state.SourceStateStore2

/**
 * Responsible for ensuring the [PlayerSource]s are correctly registered every time a new item is added.
 * This involves registering the error listener and creating the media source for each Source.
 */
internal class SourceRegistryImpl(
    private val playerEventEmitter: PlayerEventEmitter,
    private val store: PlayerStore,
    private val playlistConfig: PlaylistConfig,
    private val playerConfig: PlayerConfig,
) : SourceList {
    /**
     * Set only by addListener; whether it is initialized also serves as the registry's initialized
     * flag.
     */
    private lateinit var playbackSessionComponent: PlaylistComponent
    private var sources: List<PlayerSource> = emptyList()
    /**
     * Keyed by source id so the same lambda can be passed to off when the source is removed.
     */
    private val errorListeners = mutableMapOf<String, (SourceEvent.Error) -> Unit>()
    /**
     * Holds each source's MediaSource so that remove can dispose it.
     */
    private val sourceComponents: MutableMap<String, MediaSource> = mutableMapOf()

    private val isInitialized: Boolean
        get() = ::playbackSessionComponent.isInitialized

    override val items: List<PlayerSource> get() {
        return sources
    }

    override fun dispose() {
        // Iterates the list as it was when dispose started, because remove builds a new list
        // rather than changing this one.
        items.forEach { remove(it) }
    }

    override fun addListener(playbackSessionComponent: PlaylistComponent) {
        // A second call throws, so the component and the initial playlist are set up only once.
        check(!isInitialized) { "Source registry is already initialized" }
        this.playbackSessionComponent = playbackSessionComponent
        playlistConfig.getInternalSources().forEach {
            // lastIndex + 1 appends, for example index 2 when two items exist. The store is not
            // updated for these initial playlist sources.
            insertSource(source = it, index = items.lastIndex + 1, skipStateUpdate = true)
        }
    }

    override fun insertAt(
        source: PlayerSource,
        index: Int,
    ) {
        insertSource(source, index, skipStateUpdate = false)
    }

    /**
     * Index must lie within 0..size, as for a list insert. An already attached source is rejected
     * before any state changes.
     */
    private fun insertSource(
        source: PlayerSource,
        index: Int,
        skipStateUpdate: Boolean = false,
    ) {
        check(isInitialized) { "Source registry is not initialized" }

        assertNotAttached(source)

        // Add error listener to source
        addErrorListener(source)

        // Update source list
        sources = items.toMutableList().apply { add(index, source) }.toList()

        // insertAt dispatches AddSourceId at the same index used in the local list, so the store's
        // order follows the registry's order.
        if (!skipStateUpdate) {
            // Update state
            store.dispatch(PlayerAction.AddSourceId(sourceId = source.id, index = index))
        }

        // Create and set MediaSource on parent source
        val mergedSourceLiveConfig =
            mergeLiveConfig(
                sourceLiveConfig = source.config.liveConfig,
                liveConfig = playerConfig.liveConfig,
            )

        // Only the sourceState of what the factory creates is attached and kept for disposal.
        val mediaSource =
            playbackSessionComponent.sourceFactory.createSource(
                sourceId = source.id,
                sourceEventEmitter = source.eventEmitter,
                liveConfig = mergedSourceLiveConfig,
            ).sourceState
        source.attach(mediaSource)

        // Store MediaSource for cleanup
        sourceComponents[source.id] = mediaSource

        // Notify PlayerEvent listeners
        playerEventEmitter.emit(PlayerEvent.SourceAdded(source, index))
    }

    /**
     * Goes through insertAt so that the store is updated too.
     */
    override fun add(source: PlayerSource) = insertAt(source, items.size)

    override fun remove(source: PlayerSource) {
        check(isInitialized) { "Source registry is not initialized" }
        // Removing a source that is not registered does nothing.
        if (!items.contains(source)) return

        // Remove error listener from source
        removeErrorListener(source)

        // Dispose of the component if exists
        sourceComponents.remove(source.id)?.dispose()

        // Loading state, active flag and index are read before the store updates and the list
        // removal can change them.
        val loadingState = source.getLoadingState()
        val wasActive = source.isActive
        val index = items.indexOf(source)

        // The source is marked Unloaded before its id and its state store are removed from the
        // store.
        store.dispatch(SourceOperation.SetLoadingState(source.id, LoadingState.Unloaded))
        store.dispatch(PlayerAction.RemoveSourceId(source.id))
        store.removeState(SourceStateStore2::class, source.id)

        sources = items - source

        source.reload()
        // Unloaded is emitted only if the source had loaded, and player listeners receive it only
        // if the source was active.
        if (loadingState != LoadingState.Unloaded) {
            val unloadEvent = SourceEvent.Unloaded()
            source.eventEmitter.emit(unloadEvent)
            if (wasActive) {
                playerEventEmitter.emit(unloadEvent)
            }
        }

        // Notify PlayerEvent listeners
        playerEventEmitter.emit(PlayerEvent.SourceRemoved(source, index))
    }

    private fun addErrorListener(source: PlayerSource) {
        val errorListener = createErrorListener(source)
        errorListeners[source.id] = errorListener
        source.eventEmitter.on(SourceEvent.Error::class, errorListener)
    }

    private fun removeErrorListener(source: PlayerSource) {
        errorListeners.remove(source.id)?.let { source.eventEmitter.off(it) }
    }

    /**
     * Only errors of inactive sources are forwarded to player listeners; this listener does not
     * forward errors of the active source.
     */
    private fun createErrorListener(source: PlayerSource): (SourceEvent.Error) -> Unit {
        return { event ->
            if (!source.isActive) {
                playerEventEmitter.emit(event)
            }
        }
    }
}
