package com.bitmovin.player.core.ads2

import xt.h1_2

/**
 * Holds the listener jobs started for one ad so they can be cancelled together.
 */
private data class AdListenerJobs(
    val jobs: List<h1_2>,
)
