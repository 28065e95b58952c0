/*
 * Routes schedule actions to screens started from the attached main activity. Playback goes to the
 * player screen, or to a custom failure screen while a counter kept in preferences is below a
 * remotely configured limit. Web links open in a web screen. The activity must be set before any
 * navigation, and detach clears it.
 */
package app.schedule2

import android.content.Intent
import app.media.program.ProgramQueue
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.dtc.DTCCustomFailureActivity
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerActivity
import com.brideria.nesnplayer.ui.main.web.WebActivity
import lo.RemoteConfigHolder
import app.settings.AppPreferences
import util.DateUtil

class MainNavigator : ScheduleNavigator {

    var activity: MainActivity? = null

    /**
     * Must be assigned before playProgram is called with requestDtc true, since the counter is
     * read and written through it.
     */
    lateinit var preferencesProvider: AppPreferences

    override fun onDtcDismissed() {
    }

    override fun playProgram(programQueue: ProgramQueue, requestDtc: Boolean) {
        val intent: Intent
        var playerClass: Class<*>
        playerClass = BitmovinPlayerActivity::class.java
        if (requestDtc) {
            // Show the custom failure screen until the configured number of attempts is reached
            val n = preferencesProvider.messagePopupTimes
            preferencesProvider.setMessagePopupTimes(n + 1)
            if (n < RemoteConfigHolder.getMaxFailures()) {
                playerClass = DTCCustomFailureActivity::class.java
            }
        }
        intent = Intent(activity, playerClass)
        val format = DateUtil.isoDateFormat
        intent.putExtra("programQueue", programQueue)
        // The screen stays in this task so its result comes back, and is kept out of recents.
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        val componentActivity = activity
        // After detach, activity is null and nothing is started. The result comes back under
        // request code 1000.
        componentActivity?.startActivityForResult(intent, 1000)
    }

    override fun openWebUrl(s: String?) {
        val intent = Intent(activity, WebActivity::class.java)
        intent.putExtra("url", s)
        // Requires an attached activity; the !! throws when none is set.
        activity!!.startActivity(intent)
        activity!!.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }


    override fun detach() {
        // After this, playProgram does nothing until an activity is set again.
        activity = null
    }
}
