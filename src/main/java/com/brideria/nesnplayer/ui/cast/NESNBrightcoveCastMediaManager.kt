/*
 * Extends the Brightcove cast media manager so that media sent to a cast device comes from a
 * MediaInfo set on the instance, and so that the Brightcove control bar stays hidden. Apart from
 * loadMediaInfo and setupBrightcoveControlBar, each override only delegates to the superclass.
 * Callers must assign mediaInfo before loadMediaInfo runs with a session available, or loading
 * only logs an error.
 */
package com.brideria.nesnplayer.ui.cast

import android.content.Context
import android.util.Log
import android.view.View

import com.brightcove.cast.controller.BrightcoveCastMediaManager
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.mediacontroller.BrightcoveControlBar
import com.brightcove.player.mediacontroller.MediaControllerConfig
import com.google.android.gms.cast.MediaInfo

class NESNBrightcoveCastMediaManager(context: Context,
                                     eventEmitter: EventEmitter,
                                     mediaControllerConfig: MediaControllerConfig? = null) :
        BrightcoveCastMediaManager(context, eventEmitter, mediaControllerConfig) {

    /**
     * Assigned by callers. Being lateinit, it is checked with isInitialized before use instead of
     * being read directly.
     */
    lateinit var mediaInfo: MediaInfo

    override fun updateBrightcoveMediaController(isRemote: Boolean) {
        super.updateBrightcoveMediaController(isRemote)
    }

    override fun setupRemoteController() {
        super.setupRemoteController()
    }

    override fun resetToLocalController() {
        super.resetToLocalController()
    }

    override fun setAutoCastIfPlaying(autoCastIfPlaying: Boolean) {
        super.setAutoCastIfPlaying(autoCastIfPlaying)
    }

    override fun onConnectionAvailable(event: Event?) {
        super.onConnectionAvailable(event)
    }

    override fun onConnectionUnavailable(event: Event?) {
        super.onConnectionUnavailable(event)
    }

    /**
     * With no session, nothing happens. With a session, the controller switches to remote mode
     * first, and then the stored MediaInfo is handed to the superclass overload that takes it.
     */
    override fun loadMediaInfo() {
        if (isSessionAvailable()) {
            if (this::mediaInfo.isInitialized) {
                updateBrightcoveMediaController(true)

                loadMediaInfo(mediaInfo)
            } else {
                Log.e("NESNBrightcoveCastMediaManager", "Media Queue Item is null")
            }
        }
    }

    /**
     * Replaces the base setup instead of calling it: the bar's children are removed and the bar is
     * hidden, so no Brightcove controls show. A null bar is ignored.
     */
    override fun setupBrightcoveControlBar(controlBar: BrightcoveControlBar?) {
        controlBar?.removeAllViews()
        controlBar?.visibility = View.GONE
    }
}
