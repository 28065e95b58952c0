/*
 * Single-method callback interface. An implementer learns of each change of the subtitle
 * controller only through this call, so it must keep the latest value itself.
 */
package com.bitmovin.player.core.subtitle

import com.bitmovin.player.api.media.subtitle.SubtitleTrackController

/**
 * The controller object an application puts on a subtitle track whose cues it feeds in itself
 * (SubtitleTrack.controller): while the track is selected it holds the player's
 * [SubtitleTrackController], and null otherwise.
 */
interface EmailFocusListener {
    fun setSubtitleController(subtitleTrackController: SubtitleTrackController?)
}
