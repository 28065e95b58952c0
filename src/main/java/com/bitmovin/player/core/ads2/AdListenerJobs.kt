/*
 * Wraps a list of coroutine jobs so they can be held and passed around as one value.
 */
package com.bitmovin.player.core.ads2

import kotlinx.coroutines.Job

internal data class AdListenerJobs(
    val jobs: List<Job>,
)
