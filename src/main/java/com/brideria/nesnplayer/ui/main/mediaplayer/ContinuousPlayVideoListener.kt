/*
 * Handles the catalog lookup result when playback moves on to another video. On success it copies
 * the video's id and name into the activity's analytics data and, if a duration was given,
 * refreshes continuous-play analytics with the title and platform id. It then resets the video
 * view, makes sure an IMA component exists, and registers activity and presenter listeners.
 * Finally it adds the video, prepares Cast with a new cast media manager, and starts playback. On
 * failure it exits the activity with the error list as the message.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer

import android.util.Log
import android.view.View

import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.appcompat.BrightcovePlayerActivity
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.brideria.nesnplayer.extensions.d
import com.brideria.nesnplayer.extensions.e
import com.brideria.nesnplayer.ui.cast.NESNBrightcoveCastMediaManager

class ContinuousPlayVideoListener(private val playerEmitter : EventEmitter,
                                           private val mVideoView: BrightcoveExoPlayerVideoView,
                                           private val activity: MediaPlayerActivity,
                                           private val duration: Int?,
                                           private val title: String?,
                                           private val platformId: String?) :
    VideoListener() {

    override fun onVideo(video: Video?) {
        d("BrightCove finds video successfully")

        // Provide Adobe Media Metrics with NESN specific Dimensions & Metrics
        video?.let {
            // Both properties must be present Strings; a missing or non-String "id" or "name"
            // makes the cast throw.
            activity.data.mediaUid = video.properties["id"] as String
            activity.data.feed = video.properties["name"] as String
        }

        // Assigned even when video is null, so the tracker then receives whatever data the
        // activity already held.
        activity.adobeMediaAnalyticsTracker?.adobeEventsDataOverride = activity.data

        // Continuous-play analytics only run when a duration was supplied; title and platformId
        // may still be null.
        duration?.let {
            activity.setAdobeDataForContinuousPlay(title = title,
                platformId = platformId,
                duration = duration)

        }

        // The view is hidden and emptied before listeners are registered and the new video is
        // added.
        mVideoView.visibility = View.INVISIBLE
        mVideoView.clear()

        val imaSdkFactory = ImaSdkFactory.getInstance()
        // An existing IMA component is reused across continuous-play items. Only when none exists
        // is one created, bound to this view and playerEmitter.
        if (activity.googleIMAComponent == null) {
            activity.googleIMAComponent = GoogleIMAComponent(mVideoView, playerEmitter)
        }
        activity.registerPlayerEventEmitterListeners(imaSdkFactory, activity.googleIMAComponent!!)

        // A new cast media manager is built on every call, using the view's own emitter rather
        // than playerEmitter.
        val nesnBrightcovecastmediamanager = NESNBrightcoveCastMediaManager(activity, mVideoView.eventEmitter)

        activity.presenter?.registerPlayerEventEmitterListeners()

        mVideoView.add(video)

        activity.setupChromeCast(video, nesnBrightcovecastmediamanager)

        // Cast plugin setup runs only when the activity has a current emitter, and no auth token
        // is passed here.
        activity.currentEventEmitter?.let {
            activity.initCastPlugin(it, null, video, nesnBrightcovecastmediamanager)
        }
        // Playback starts only after the video is added and Cast is prepared.
        mVideoView.start()

        Log.d(BrightcovePlayerActivity.TAG, "onVideo: $video")
    }

    override fun onError(errors: List<CatalogError>) {
        e("BrightCove finds video failed: $errors")
        activity.exitWithError(message = errors.toString())
    }
}
