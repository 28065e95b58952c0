package com.brideria.nesnplayer.ui.main.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.media.player.ResolvedSource
import util.StringUtils

/**
 * Body of BitmovinPlayerActivity.reloadCurrentProgram: waits the given number of seconds,
 * clears loadJob if it is the job running this coroutine, then reloads the source.
 */
suspend fun CoroutineScope.ReloadCurrentProgramCoroutine(
    delaySeconds: Int,
    activity: BitmovinPlayerActivity,
    resolvedSource: ResolvedSource,
    resumePlayback: Boolean
) {
    // Multiplying by 1000L makes the product a Long, so large second counts do not overflow Int;
    // zero or negative values resume at once.
    delay(delaySeconds * 1000L)
    val callerJob = StringUtils.getJob(coroutineContext)
    // Only clears loadJob when it still refers to this coroutine's job, so a newer load started
    // during the delay is not forgotten.
    if (callerJob == activity.loadJob) {
        activity.loadJob = null
    }
    activity.loadSource(resolvedSource, true, resumePlayback)
}
