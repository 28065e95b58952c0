/*
 * When a Cast session connects, reads the device's friendly name from the shared CastContext's
 * current session and shows it after a "Playing on" prefix in the activity's cast label. It then
 * reveals the close and cast play buttons. Close is wired to the activity's back-press handling,
 * and the rest of the cast UI is handed to setUpCastUIMediaController.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer

import android.view.View

import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.framework.CastContext

import java.util.Locale

internal class ChromeCastConnectedListener(private val activity: MediaPlayerActivity,
                                                  private val googleIMAComponent: GoogleIMAComponent,
                                                  private val imaSdkFactory : ImaSdkFactory
) : EventListener {

    override fun processEvent(event: Event?) {
        val mCastContext: CastContext = CastContext.getSharedInstance(activity)
        val mSessionManager = mCastContext.sessionManager
        val mCastSession = mSessionManager.currentCastSession
        val mCastDevice: CastDevice? = mCastSession?.castDevice
        // name is null when there is no current session or the session has no device.
        // String.format then renders %s as "null", giving "Playing on null".
        val name =
            if (mCastSession != null && mCastDevice != null) mCastDevice.friendlyName else null
        val resourceCastingPlayingOnDevice = "Playing on"
        // Joins prefix and name with one space, e.g. "Playing on" and "Den TV" become "Playing on
        // Den TV".
        val deviceTitle = String.format(
            Locale.getDefault(),
            "%s %s",
            resourceCastingPlayingOnDevice,
            name
        )

        activity.mChromeCastTextView.visibility = View.VISIBLE
        activity.mChromeCastTextView.text = deviceTitle

        activity.mCloseImageView.visibility = View.VISIBLE
        activity.mPlayButtonChromeCast.visibility = View.VISIBLE

        // Reassigned on every connect event, replacing any earlier listener.
        activity.mCloseImageView.setOnClickListener { activity.onBackPressed() }
        // Called only after the cast views are made visible.
        activity.setUpCastUIMediaController()
    }

}
