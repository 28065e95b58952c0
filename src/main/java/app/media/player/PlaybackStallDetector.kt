package app.media.player

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import kotlin.math.abs

// Watches the player time and invokes a callback once playback has advanced by more
// than a second without a jump, or when an ad break has finished
class PlaybackStallDetector(val player: Player) {
    /**
     * stallTime is the position of the last jump; NaN until the first time update arrives.
     */
    var stallTime = Double.NaN
    /**
     * NaN means no position has been sampled yet, and the next check only records a baseline.
     */
    var lastPosition = Double.NaN

    /**
     * Once true, later time updates are ignored even if they still arrive.
     */
    var finished = false
    var onStallCallback: (() -> Unit)? = null

    init {
        // The registry keeps references to the listeners registered below.
        val eventRegistry = EventRegistry(player)

        eventRegistry.registerListener(
            PlayerEvent.TimeChanged::class, object : EventListener<Event> {
                override fun onEvent(event: Event) {
                    checkStall(this@PlaybackStallDetector)
                }
            })

        eventRegistry.registerListener(
            PlayerEvent.CastTimeUpdated::class, object : EventListener<Event> {
                override fun onEvent(event: Event) {
                    checkStall(this@PlaybackStallDetector)
                }
            })

        eventRegistry.registerListener(
            PlayerEvent.AdBreakFinished::class, object : EventListener<Event> {
                override fun onEvent(event: Event) {
                    // The end of an ad break counts as finished right away, with no time check.
                    stop()
                }
            })
    }

    // Stops the detection and fires the callback, if one is set
    fun stop() {
        // The callback is read before removeListeners() sets it to null, so it still fires exactly
        // once.
        val callback = onStallCallback
        finished = true
        removeListeners()
        // Calling stop() again fires nothing, because the callback has already been cleared.
        callback?.invoke()
    }

    // Removes the listeners and clears the callback
    fun removeListeners() {
        player.off(TimeChangedAdapter(this))
        player.off(AdBreakEndedAdapter(this))
        onStallCallback = null
    }

    companion object {
        // Fires the callback once playback has advanced more than a second past the last jump
        @JvmStatic
        fun checkStall(detector: PlaybackStallDetector) {
            // Ad playback time is skipped, so ad progress never counts toward the one-second
            // threshold.
            if (!detector.finished && !detector.player.isAd) {
                val currentPosition = detector.player.currentTime
                if (detector.lastPosition.isNaN()) {
                    detector.stallTime = currentPosition
                    detector.lastPosition = currentPosition
                    return
                }

                // A move of more than 1 between two updates counts as a jump (a seek) and restarts
                // the measurement from the new position.
                val positionDiff = currentPosition - detector.lastPosition
                detector.lastPosition = currentPosition
                when {
                    abs(positionDiff) > 1 -> {
                        detector.stallTime = currentPosition
                    }
                    // Example: jump to 100.0, then updates at 100.5 and 101.2; 101.2 - 100.0 > 1,
                    // so stop() runs.
                    abs(currentPosition - detector.stallTime) > 1 -> {
                        detector.stop()
                    }
                }
            }
        }
    }
}

// Adapter for detector listener
class TimeChangedAdapter(private val detector: PlaybackStallDetector) :
    (Event) -> Unit {
    /**
     * Runs the same check as the TimeChanged listener registered in the detector's init block.
     */
    override fun invoke(it: Event) {
        PlaybackStallDetector.checkStall(detector)
    }
}

// Adapter for player listener
class AdBreakEndedAdapter(private val detector: PlaybackStallDetector) :
    (PlayerEvent.AdBreakFinished) -> Unit {
    override fun invoke(it: PlayerEvent.AdBreakFinished) {
        detector.stop()
    }
}
