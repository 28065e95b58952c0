/*
 * Routes the home schedule screen to two other screens: the live player, which it starts for a
 * result, and an in-app web page. Both routes build an explicit Intent from the injected
 * MainActivity. That activity is held until cleanUp drops it, so the navigation calls only work
 * between injection and cleanUp.
 */
package com.brideria.nesnplayer.ui.main.home

import android.content.Intent
import android.os.Parcelable
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.home.models.LiveTVAuthInterimItem
import app.media.program.LiveProgram
import app.media.program.LiveProgramQueue
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerActivity
import com.brideria.nesnplayer.ui.main.web.WebActivity
import javax.inject.Inject

class ScheduleRouter @Inject constructor() : ScheduleContract.Router {

    @JvmField
    @Inject
    var mainActivity: MainActivity? = null

    /**
     * Releases the activity reference so the router doesn't keep a finished screen alive; call it
     * last.
     */
    override fun cleanUp() {
        mainActivity = null
    }

    override fun exit() {}

    override fun gotToFullScreenMode(
        title: String,
        referenceId: String,
        imageUrl: String,
        playbackEventType: String,
        seekOffset: Int,
        tvSchedule: TvSchedule?,
        pairedTravelAuthToken: Pair<Boolean, String>,
        mLiveTVAuthInterimItem: LiveTVAuthInterimItem
    ) {
        // The player screen in the build reads the program queue; the other extras keep their names.
        val intent = Intent(mainActivity, BitmovinPlayerActivity::class.java)
        // Packs a queue holding one LiveProgram built from tvSchedule, which may be null, using
        // the auth token and MVPD name from the interim item.
        intent.putExtra("programQueue", LiveProgramQueue(title, mLiveTVAuthInterimItem.authZToken, mLiveTVAuthInterimItem.mvpdDisplayName).apply { programs.add(LiveProgram(tvSchedule)) })
        intent.putExtra("title", title)
        intent.putExtra("referenceId", referenceId)
        intent.putExtra("authZResourceId", "NESN")
        intent.putExtra("imageUrl", imageUrl)
        intent.putExtra("playbackEventType", playbackEventType)
        intent.putExtra("seekOffset", seekOffset)
        intent.putExtra("startDate", tvSchedule?.startDate)
        intent.putExtra("startTime", tvSchedule?.startTime)
        // The cast picks the Parcelable overload of putExtra; a null schedule stays null.
        intent.putExtra("tvschedule", tvSchedule as Parcelable?)
        // Kotlin's Pair is Serializable, so this goes through the Serializable overload.
        intent.putExtra("pairedTravelAuthToken", pairedTravelAuthToken)
        intent.putExtra("liveTVAuthInterimItem", mLiveTVAuthInterimItem)
        // Request code 1000 marks the player's result when it comes back to MainActivity; the call
        // is skipped if the activity was already cleared.
        mainActivity?.startActivityForResult(intent, 1000)
    }

    override fun goToBackPage() {}

    override fun goToWebPage(url: String) {
        val intent = Intent(mainActivity, WebActivity::class.java)
        intent.putExtra("url", url)
        // The !! throws if this runs after cleanUp.
        mainActivity!!.startActivity(intent)
        mainActivity!!.overridePendingTransition(
            R.anim.enter_from_right,
            R.anim.exit_to_left
        )
    }
}
