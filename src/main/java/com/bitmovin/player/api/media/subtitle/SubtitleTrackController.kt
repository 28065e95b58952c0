/*
 * Two calls per cue: one to show it and one to hide it.
 */
package com.bitmovin.player.api.media.subtitle

/**
 * Lets the application show and hide cues of a subtitle track that it controls itself.
 */
interface SubtitleTrackController {
    fun cueEnter(cue: Cue)
    fun cueExit(cue: Cue)
}
