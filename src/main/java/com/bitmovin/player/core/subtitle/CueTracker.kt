/*
 * Keeps the list of cues currently shown in step with the engine's cue updates and emits a
 * CueEnter or CueExit event for each change. The listener added in init receives each cue group.
 * updateCues exits every tracked cue, then enters each new one, converted with the current
 * playback time as its start. cueEnter and cueExit also serve as the controller entry points.
 * After dispose, later updates are ignored.
 */
package com.bitmovin.player.core.subtitle

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.subtitle.Cue
import com.bitmovin.player.api.media.subtitle.SubtitleTrackController
import com.bitmovin.player.core.events.PlayerEventEmitter
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.PlayerEventAdapter
import com.bitmovin.player.core.state.PlayerStore
import androidx.media3.common.text.Cue as SubtitleCue
import androidx.media3.common.text.CueGroup as SubtitleCueGroup

internal class CueTracker(
    private val store: PlayerStore,
    private val eventEmitter: PlayerEventEmitter,
    private val exoPlayer: PlayerEngine,
) : SubtitleDefaults, SubtitleTrackController {

    /**
     * Cues entered and not yet exited, in entry order.
     */
    private val cues = mutableListOf<Cue>()
    /**
     * Set by dispose so any update that still arrives is dropped.
     */
    private var disposed = false

    private val cueListener = object : PlayerEventAdapter() {
        override fun onCues(cues: SubtitleCueGroup) {
            updateCues(cues.cues)
        }
    }

    init {
        exoPlayer.addListener(cueListener)
    }

    override fun cueEnter(cue: Cue) {
        cues.add(cue)
        eventEmitter.emit(PlayerEvent.CueEnter(cue))
    }

    override fun cueExit(cue: Cue) {
        // Removes the first equal cue. CueExit is emitted even if the cue was not tracked.
        cues.remove(cue)
        eventEmitter.emit(PlayerEvent.CueExit(cue))
    }

    override fun dispose() {
        exoPlayer.removeListener(cueListener)
        disposed = true
    }

    private fun clearCues() {
        // Index 0 is read each pass because cueExit removes it, so three cues give three CueExit
        // events, oldest first.
        while (cues.size > 0) cueExit(cues[0])
    }

    private fun updateCues(updatedCues: List<SubtitleCue>?) {
        if (disposed) return
        clearCues()
        // A null list only clears the cues.
        if (updatedCues == null) return
        // Every cue in one group gets this same start time, taken at the moment of the update.
        val currentTime = store.playbackState.playbackTime.value
        updatedCues.forEach { cue -> cueEnter(cue.toCue(currentTime)) }
    }
}
