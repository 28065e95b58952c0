/*
 * Each click on the attached view emits EXIT_FULL_SCREEN through the video view's emitter, and
 * does nothing when that emitter is null.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer

import android.view.View
import com.brightcove.player.event.EventType
import com.brightcove.player.view.BrightcoveExoPlayerVideoView

internal class ExitFullScreenClickListener3(private val videoView: BrightcoveExoPlayerVideoView) : View.OnClickListener {
    override fun onClick(view: View) {
        videoView.eventEmitter?.emit(EventType.EXIT_FULL_SCREEN)
    }
}
