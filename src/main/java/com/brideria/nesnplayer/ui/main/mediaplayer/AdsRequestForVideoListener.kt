/*
 * Answers an ads-for-video request event with a single IMA ads request sent back through the event
 * emitter. When the activity's video view exists, it registers the IMA video ad player under the
 * activity's reference id, pushes the video's custom fields into ad targeting, and takes the
 * request's tag URL from AdUtils. Without a view, it emits DID_FAIL_TO_PLAY_AD instead.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer

import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventListener
import com.brightcove.player.event.EventType
import com.brightcove.player.model.Video
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.brideria.nesnplayer.extensions.d
import com.brideria.nesnplayer.extensions.filterMapStringString
import com.brideria.nesnplayer.utilities.ads.AdUtils
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig

internal class AdsRequestForVideoListener(
    private val emitter: EventEmitter,
    private val activity: MediaPlayerActivity,
    private val component: GoogleIMAComponent,
    private val factory: ImaSdkFactory
) : EventListener {

    override fun processEvent(event: Event) {
        activity.d("EventEmitter event listener: ADS_REQUEST_FOR_VIDEO_2, referenceId: ${activity.referenceId}")

        // The `!= true` check also returns when the flag is null, so VOD gets this preroll only
        // when the flag is exactly true; otherwise the event is left unanswered.
        if (activity.isVOD() && RemoteConfig.VODPrerollAd != true) return

        if (activity.baseVideoView != null) {
            component.videoAdPlayer?.let {
                NESNPlayersManager.registerVideoAdPlayerPair(activity.referenceId, it)
            }

            // Update IMA targeting with video's custom fields.
            val video = event.properties["video"] as? Video
            // A missing video or a customFields value that is not a map skips the targeting
            // update.
            val map = (video?.properties?.get("customFields") as? HashMap<*, *>)
            if (map != null) {
                component.updateAdTargetingValues(map.filterMapStringString())
            }
            val adsRequests = ArrayList<AdsRequest>(1).apply {
                factory.createAdsRequest().let {
                    it.adTagUrl = AdUtils.getFilledVastTagUrl(activity)
                    add(it)
                }
            }

            event.properties["adsRequests"] = adsRequests
            emitter.respond(event)
        } else {
            emitter.emit(EventType.DID_FAIL_TO_PLAY_AD)
        }
    }
}
