/*
 * On metadata setup for non-VOD content, sets up cue points from the event when no playback event
 * type is recorded. For VOD and live alike, it then installs an ID3 listener on the ExoPlayer
 * display. That listener walks each metadata batch and forwards every ID3 frame's string form to
 * the Nielsen provider, if one exists.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer

import android.util.Log

import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.appcompat.BrightcovePlayerActivity
import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.exoplayer2.metadata.id3.Id3Frame

class MetadataSetupListener(private val activity: MediaPlayerActivity,
                                    private val googleIMAComponent: GoogleIMAComponent,
                                    private val imaSdkFactory : ImaSdkFactory
) : EventListener {

    override fun processEvent(event: Event?) {
        // VOD only skips cue-point setup; the metadata listener below is still installed.
        if(activity.isVOD()){
            //Ignore, is Vod damn it!
        }
        else
        {
            // playbackEventType must be empty or whitespace and the event non-null, otherwise cue
            // points are skipped.
            if(activity.playbackEventType.isBlank() && event != null) {
                activity.setUpCuePoints(event)
            }
        }


        // Set the Timed MetaDataListener
        val videoDisplayComponent = activity.baseVideoView.videoDisplay as ExoPlayerVideoDisplayComponent
        // The cast above requires the display to be an ExoPlayerVideoDisplayComponent, or it
        // throws.
        val id3Listener = ExoPlayerVideoDisplayComponent.MetadataListener { metadata ->
            val metadataEntries = metadata.length()
            // Entries are visited in index order, and entries that are not Id3Frame are skipped.
            for (i in 0 until metadataEntries) {
                val entry = metadata[i]
                if (entry is Id3Frame) {
                    val id3Frame = entry
                    // Forward the ID3 metadata to Nielsen

                    activity.nielsenProvider?.onTimedMetaDataAvailable(id3Frame.toString())

                    // Logged only for ID3 frames, after forwarding.
                    Log.v(
                        BrightcovePlayerActivity.TAG,
                        "id3 Frame id: $id3Frame"
                    )
                }
            }
        }
        // Each event sets a newly built listener on the display.
        videoDisplayComponent.setMetadataListener(id3Listener)
    }


}
