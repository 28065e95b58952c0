package com.bitmovin.player.core.exoplayer

import androidx.media3.common.Timeline
import l2.j_2

/**
 * Gets the HLS manifest from the timeline window if it is an HLS one.
 */
internal val Timeline.Window.hlsManifest: j_2?
    get() = manifest as? j_2
