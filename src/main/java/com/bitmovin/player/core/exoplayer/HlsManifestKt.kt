package com.bitmovin.player.core.exoplayer

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.hls.HlsManifest

/**
 * Gets the HLS manifest from the timeline window if it is an HLS one.
 */
internal val Timeline.Window.hlsManifest: HlsManifest?
    get() = manifest as? HlsManifest
