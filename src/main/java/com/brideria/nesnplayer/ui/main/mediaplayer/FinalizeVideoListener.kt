/*
 * Handles the catalog result for the initially requested video. On success it records the video's
 * id and name in the analytics data and sets either VOD or linear analytics; the linear path also
 * starts the program task from tvSchedule. It then starts the tracking session and derives start
 * and end times from tvSchedule. Next it resets the view, registers listeners, adds the video, and
 * prepares Cast with the auth token before starting playback. On failure it chooses between an
 * offline and an online error dialog.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer

import android.util.Log
import android.view.View

import com.brightcove.player.appcompat.BrightcovePlayerActivity
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.brideria.nesnplayer.extensions.d
import com.brideria.nesnplayer.extensions.e
import com.brideria.nesnplayer.ui.cast.NESNBrightcoveCastMediaManager
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.addTwoTimesWithSeconds
import com.brideria.nesnplayer.ui.common.viewholders.datepicker.util.convertStringToTimeWithSecond

class FinalizeVideoListener(private val imaSdkFactory : ImaSdkFactory,
                                     private val mVideoView: BrightcoveExoPlayerVideoView,
                                     private val activity: MediaPlayerActivity,
                                     private val authZToken: String?) :
    VideoListener() {

    override fun onVideo(video: Video?) {
        d("BrightCove finds video successfully")

        // Provide Adobe Media Metrics with NESN specific Dimensions & Metrics
        video?.let {
            activity.data.mediaUid = video.properties["id"] as String
            activity.data.feed = video.properties["name"] as String
        }

        // Send Data to Adobe
        activity.adobeMediaAnalyticsTracker?.adobeEventsDataOverride = activity.data

        //it's Adobe time!
        if (activity.isVOD()) {
            // The VOD path only sets analytics data and starts no program task.
            activity.setAdobeData()

        } else {
            // The linear path feeds the same activity.tvSchedule to both linear analytics and the
            // program task.
            activity.setAdobeDataForLinear(tvSchedule = activity.tvSchedule)
            activity.startProgramTask(tvSchedule = activity.tvSchedule)

        }

        // The session starts after the VOD or linear data has been set.
        activity.adobeMediaAnalyticsTracker?.trackSessionStart()

        // Runs for VOD and linear alike. The !! makes a null conversion result throw, so
        // tvSchedule's startTime must convert to a time.
        activity.convertedStartTime = activity.tvSchedule?.startTime.convertStringToTimeWithSecond()!!
        // The end time is the converted start plus tvSchedule's length, and a null sum also throws
        // here.
        activity.endTime  = activity.convertedStartTime.addTwoTimesWithSeconds(activity.tvSchedule?.length)!!

        mVideoView.visibility = View.INVISIBLE
        mVideoView.clear()

        // Unlike the continuous-play path, no IMA component is created here; googleIMAComponent
        // must already be set or !! throws.
        activity.registerPlayerEventEmitterListeners(imaSdkFactory, activity.googleIMAComponent!!)
        activity.presenter?.registerPlayerEventEmitterListeners()

        mVideoView.add(video)
        Log.d(BrightcovePlayerActivity.TAG, "onVideo: $video")

        // Make Chromecast ready
        val nesnBrightcoveCastMediaManager = NESNBrightcoveCastMediaManager(activity, mVideoView.eventEmitter)
        // authZToken, possibly null, reaches the Cast plugin only when the activity has a current
        // emitter.
        activity.currentEventEmitter?.let { it ->
            activity.initCastPlugin(it, authZToken, video, nesnBrightcoveCastMediaManager)
        }
        // Here initCastPlugin runs before setupChromeCast, the reverse of the continuous-play
        // order.
        activity.setupChromeCast(video, nesnBrightcoveCastMediaManager)

        //Starting the video
        mVideoView.start()
    }

    /**
     * The offline dialog needs both conditions: no network and activity.duration equal to 0.
     * Otherwise the online dialog is shown, even when offline if duration is nonzero.
     */
    override fun onError(errors: List<CatalogError>) {
        // If no network and nothing has played yet, show the offline error
        if(!activity.isOnline(activity.applicationContext) && activity.duration == 0) {
            activity.exitWithErrorDialog(isOnline=false)

        } else {
            e("BrightCove finds video failed: $errors")
            activity.exitWithErrorDialog(isOnline=true)

        }

    }

}
