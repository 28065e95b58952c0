/*
 * Enumerates playback states; isActive treats Play, Playing and Stalled as active.
 */
package com.bitmovin.player.core.playback2

internal enum class PlaybackState {

    Initial,

    Paused,

    Play,

    Stalled,

    Playing,

    Finished;
}
