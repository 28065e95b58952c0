/*
 * Navigation target for the media player. It holds an injected activity reference, forwards back
 * presses to that activity, and launches the up-next screen for a result, passing the
 * recommendations and the video context as extras. cleanUp drops the activity reference, after
 * which back presses and up-next launches do nothing.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer

import android.content.Intent
import android.util.Log

import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.services.api.nesn.model.IrisTvRecommendationList

import javax.inject.Inject

class MediaPlayerRouter @Inject constructor() : MediaPlayerContract.Router {
    @JvmField
    @Inject
    var mediaPlayerActivity: MediaPlayerActivity? = null

    override fun cleanUp() {
        mediaPlayerActivity = null
    }

    override fun performBackPressed() {
        mediaPlayerActivity?.onBackPressed()
    }

    override fun upNext(
        recommendations: IrisTvRecommendationList?,
        experience: String,
        brightcoveVideoInfo: BrightcoveVideoInfo,
        allTeams: Array<String>,
        allLeagues: Array<String>
    ) {
        // With no recommendations nothing is launched; a null activity also launches
        // nothing.
        recommendations?.let {
            Log.d("mediaplayerrouter", "upNext is called")
            // Returning from let skips the launch when cleanUp has already cleared the activity.
            val activity = mediaPlayerActivity ?: return@let
            val intent = Intent(activity, UpNextVideoActivity::class.java)
            // The extras are stored under these exact string keys, so whatever reads this intent
            // must use the same keys.
            intent.putExtra("LIST_OF_RECOMMENDATIONS",it)
            intent.putExtra("experience",experience)
            intent.putExtra("brightcoveVideoInfo",brightcoveVideoInfo)
            intent.putExtra("allTeams", allTeams)
            intent.putExtra("allLeagues", allLeagues)

            // Request code 1 identifies this launch when its result comes back to the activity.
            activity.startActivityForResult(intent, 1)
        }
    }
}
