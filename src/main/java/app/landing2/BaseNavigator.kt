/*
 * Launches the screens reached from the landing area: a category list, or a player or failure
 * screen for a program queue. Both launch methods do nothing until activity is set, and refresh()
 * clears it again. setQueued also reads and bumps a popup counter in preferencesProvider, which
 * must be assigned before a past-due queue arrives.
 */
package app.landing2

import android.content.Intent
import config.RemoteConfigHolder
import app.media.program.ProgramQueue
import app.settings.AppPreferences
import com.brideria.nesnplayer.ui.category.CategoryActivity
import com.brideria.nesnplayer.ui.category.CategoryViewModel
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.dtc.DTCCustomFailureActivity
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerActivity
import util.DateUtil

abstract class BaseNavigator : CategoryListView {
    /**
     * Host used to build intents and start screens; while null, showCategory and setQueued return
     * at once.
     */
    @JvmField
    var activity: MainActivity? = null
    lateinit var preferencesProvider: AppPreferences

    /**
     * Dropping the host is all a refresh does, so later navigation calls are ignored until
     * activity is assigned again.
     */
    final override fun refresh() {
        activity = null
    }

    final override fun showCategory(params: CategoryViewModel) {
        if (activity == null) return
        val widgetIntent = Intent(activity, CategoryActivity::class.java)
        // The receiving screen reads its model back under the "CategoryViewModel" key.
        widgetIntent.putExtra("CategoryViewModel", params)
        activity?.startActivity(widgetIntent)
    }

    final override fun setQueued(queue: ProgramQueue, pastDue: Boolean) {
        if (activity == null) return
        val newActivity: Class<*>
        if (pastDue) {
            // The counter is read before it is incremented. With a remote maximum of 3, past-due
            // calls that see 0, 1 and 2 open the failure screen, and every later one goes to the
            // player.
            val gppt = preferencesProvider.messagePopupTimes
            preferencesProvider.setMessagePopupTimes(gppt + 1)
            newActivity = if (gppt < RemoteConfigHolder.getMaxPopupTimes()) {
                DTCCustomFailureActivity::class.java
            } else {
                BitmovinPlayerActivity::class.java
            }
        } else {
            newActivity = BitmovinPlayerActivity::class.java
        }

        val playerActivity = Intent(activity, newActivity)
        val d = DateUtil.isoDateFormat
        playerActivity.putExtra("programQueue", queue)
        playerActivity.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        // Result code 1000 returns to the host activity's result handling; the screen is also kept
        // out of recents.
        activity?.startActivityForResult(playerActivity, 1000)
    }
}
