/*
 * Helpers that drive an ad player and apply an ad item's replace-content duration to the main
 * content. The OnHandler extensions post play or pause to the given Handler, so the call runs
 * later on that handler's thread. playAd and pauseAd call the player at once on the caller's
 * thread. applyReplaceContentDuration moves main playback past the replaced span and then runs
 * onApplied.
 */
package com.bitmovin.player.core.ads3

import android.os.Handler
import com.bitmovin.player.api.Player
import com.bitmovin.player.core.advertising.ScheduledAdItem
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.state.PlayerStore
import com.bitmovin.player.core.time.LiveTimeSource

internal fun Player.pauseAdOnHandler(mainHandler: Handler) {
    postPause(this, mainHandler)
}

internal fun Player.playAdOnHandler(mainHandler: Handler) {
    postPlay(this, mainHandler)
}

private fun postPause(player: Player, mainHandler: Handler) {
    mainHandler.post { pausePlayer(player) }
}

private fun pausePlayer(player: Player) {
    player.pause()
}

private fun postPlay(player: Player, mainHandler: Handler) {
    mainHandler.post { playPlayer(player) }
}

private fun playPlayer(player: Player) {
    player.play()
}

internal fun pauseAd(player: Player) {
    pausePlayer(player)
}

/**
 * sourceIndex must be a valid index into adItem.sources, and the tag of that source is returned
 * unchanged.
 */
private fun readSourceTag(scheduledAdItem: ScheduledAdItem): String {
    return scheduledAdItem.adItem.sources[scheduledAdItem.sourceIndex].tag
}

internal fun ScheduledAdItem.getSourceTag(): String {
    return readSourceTag(this)
}

internal fun playAd(player: Player) {
    playPlayer(player)
}

internal fun ScheduledAdItem.applyReplaceContentDuration(
    store: PlayerStore,
    timeService: LiveTimeSource,
    playbackService: PlaybackService,
    onApplied: () -> Unit,
) {
    val replaceDurationSeconds = this.adItem.replaceContentDuration
    // The check is written as a negated comparison, so zero, negative and NaN durations all return
    // early without calling onApplied.
    if (!(replaceDurationSeconds > 0.0)) {
        return
    }

    if (playbackService.isLive) {
        val currentDuration = timeService.timeShift
        // Example: a replace duration of 10 with timeShift -30 gives -20. With timeShift -5 it
        // gives 5, which the next line turns into 0.
        val liveOffset = replaceDurationSeconds + currentDuration
        // Offsets past the live edge are clamped to it
        val nextOffset = if (liveOffset > 0.0) 0.0 else liveOffset
        playbackService.seekWithAccuracy(nextOffset, false)
    } else {
        val expectedDuration = this.resolveDuration(timeService.duration)
        val replaceOffset = replaceDurationSeconds + expectedDuration
        // The jump happens only when it lands ahead of the current playback time, but onApplied
        // still runs in both cases.
        if (replaceOffset > store.playbackState.playbackTime.value) {
            playbackService.timeShiftWithAccuracy(replaceOffset, false)
        }
    }

    onApplied()
}
