/*
 * Clicking the attached view emits EXIT_FULL_SCREEN on the video view's event emitter; nothing
 * happens while that emitter is null.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer

import android.view.View
import com.brightcove.player.event.EventType
import com.brightcove.player.view.BrightcoveExoPlayerVideoView

internal class ExitFullScreenClickListener(private val videoView: BrightcoveExoPlayerVideoView) : View.OnClickListener {
    override fun onClick(view: View) {
        videoView.eventEmitter?.emit(EventType.EXIT_FULL_SCREEN)
    }
}
