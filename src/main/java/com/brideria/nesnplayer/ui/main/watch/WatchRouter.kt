/*
 * Moves the user from the watch screen to other screens: the back stack, the full-screen player
 * for a live program or a video, and an in-app web page. Each player call builds one intent that
 * carries a one-program queue plus separate extras and starts the player for a result. The main
 * activity is injected and cleared by cleanUp, after which the calls that use `?.` do nothing.
 */
package com.brideria.nesnplayer.ui.main.watch

import android.content.Intent
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.nesn.model.TvSchedule
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.home.models.LiveTVAuthInterimItem
import app.media.program.LiveProgram
import app.media.program.LiveProgramQueue
import app.media.program.VodProgram
import app.media.program.VodProgramQueue
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerActivity
import com.brideria.nesnplayer.ui.main.web.view.WebFragment
import javax.inject.Inject

class WatchRouter @Inject constructor() : WatchContract.Router {
    /**
     * Exposed as a plain Java field so the injector can set it directly.
     */
    @JvmField
    @Inject
    var mainActivity: MainActivity? = null

    /**
     * Drops the activity reference so the router does not hold the screen after it is torn down.
     */
    override fun cleanUp() {
        mainActivity = null
    }


    override fun exit() {
    }

    override fun goToBackPage() {
        mainActivity?.onBackPressed()
    }

    /**
     * The player screen in the build reads the program queue; the other extras keep their names. A
     * null schedule leaves the start date and start time extras null.
     */
    override fun gotToFullScreenMode(title: String, referenceId: String, imageUrl: String, playbackEventType: String, seekOffset: Int, authZResourceId: String, tvSchedule: TvSchedule?, pairedTravelAuthToken: Pair<Boolean, String>, mLiveTVAuthInterimItem: LiveTVAuthInterimItem, mvpd: String?) {
        val intent = Intent(mainActivity, BitmovinPlayerActivity::class.java)
        // The queue holds one live program for the given schedule; the provider name falls back to
        // the interim item's display name when mvpd is null.
        intent.putExtra("programQueue", LiveProgramQueue(title, mLiveTVAuthInterimItem.authZToken, mvpd ?: mLiveTVAuthInterimItem.mvpdDisplayName).apply { programs.add(LiveProgram(tvSchedule)) })
        intent.putExtra("title", title)
        intent.putExtra("referenceId", referenceId)
        intent.putExtra("authZResourceId", authZResourceId)
        intent.putExtra("imageUrl", imageUrl)
        intent.putExtra("playbackEventType", playbackEventType)
        intent.putExtra("seekOffset", seekOffset)
        intent.putExtra("startDate", tvSchedule?.startDate)
        intent.putExtra("startTime", tvSchedule?.startTime)
        intent.putExtra("tvschedule", tvSchedule)
        intent.putExtra("pairedTravelAuthToken", pairedTravelAuthToken)
        intent.putExtra("liveTVAuthInterimItem", mLiveTVAuthInterimItem)
        intent.putExtra("mvpd", mvpd)
        // Both player launches use request code 1000, so the activity's result handler cannot tell
        // the live launch from the video launch by that code.
        mainActivity?.startActivityForResult(intent, 1000)
    }

    override fun gotToFullScreenMode(title: String, referenceId: String, imageUrl: String?, playbackEventType: String, seekOffset: Int, isLonger: Boolean, length: Int, platformId: String, mvpd: String?) {
        val intent = Intent(mainActivity, BitmovinPlayerActivity::class.java)
        // A single-video queue built from the arguments: a null image becomes an empty poster, the
        // length is widened to Long for the duration, and a null mvpd becomes "".
        intent.putExtra("programQueue", VodProgramQueue("", 0, mvpd ?: "", arrayListOf(VodProgram(BrightcoveVideoInfo(poster = imageUrl ?: "", accountId = platformId, defaultName = title, defaultDuration = length.toLong(), videoId = referenceId)))))
        intent.putExtra("title", title)
        intent.putExtra("referenceId", referenceId)
        // The image extra is added only when an image is given, so the player sees no such extra
        // at all rather than a null value.
        imageUrl?.let {
            intent.putExtra("imageUrl", imageUrl)
        }
        intent.putExtra("playbackEventType", playbackEventType)
        intent.putExtra("seekOffset", seekOffset)
        intent.putExtra("IS_LONGER", isLonger)
        intent.putExtra("vod_length", length)
        intent.putExtra("platformId", platformId)
        intent.putExtra("mvpd", mvpd)
        mainActivity?.startActivityForResult(intent, 1000)
    }

    /**
     * Requires the activity to be set, because `!!` throws after cleanUp. The page is added on top
     * of the main content and put on the back stack, so back removes it; committing while allowing
     * state loss lets the transaction go through even after the activity has saved its state.
     */
    override fun goToWebPage(url: String) {
        mainActivity!!.supportFragmentManager.beginTransaction().addToBackStack(null)
                .add(R.id.main_content, WebFragment.newInstance("", url)).commitAllowingStateLoss()
    }


}
