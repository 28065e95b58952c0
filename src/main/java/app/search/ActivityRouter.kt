/*
 * Opens the player, a past-due failure screen or a category screen for the search presenter, using
 * the injected Activity as launch context. navigateToPlayer first picks the target class, counting
 * in stored preferences how often a past-due auth was seen. It then launches that class for a
 * result with the program queue attached. Both fields must be injected before either method runs.
 */
package app.search

import android.app.Activity
import android.content.Intent
import config.RemoteConfigHolder
import app.live.auth.LiveAuthInterimItem
import app.media.program.VodProgramQueue
import app.settings.AppPreferences
import com.brideria.nesnplayer.ui.category.CategoryActivity
import com.brideria.nesnplayer.ui.category.CategoryViewModel
import com.brideria.nesnplayer.ui.main.dtc.DTCCustomFailureActivity
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerActivity
import javax.inject.Inject
import util.DateUtil

class ActivityRouter : SearchRouter {

    @Inject
    lateinit var activity: Activity

    @Inject
    lateinit var preferencesProvider: AppPreferences

    override fun navigateToPlayer(programs: VodProgramQueue, auth: LiveAuthInterimItem?) {
        // Only a past-due auth bumps the counter, and the old value is compared. With a limit of
        // 3, stored values 0, 1 and 2 open the failure screen and 3 onward open the player.
        val clazz: Class<*> = if (auth != null && auth.isPastDue) {
            val times = preferencesProvider.messagePopupTimes
            preferencesProvider.setMessagePopupTimes(times + 1)

            if (times < RemoteConfigHolder.getMaxPopupTimes()) {
                DTCCustomFailureActivity::class.java
            } else {
                BitmovinPlayerActivity::class.java
            }
        } else {
            BitmovinPlayerActivity::class.java
        }


        val dateFormat = util.DateUtil.isoDateFormat
        val intent = Intent(activity, clazz)
        intent.putExtra("programQueue", programs)

        // The player stays in this task so its result comes back, and EXCLUDE_FROM_RECENTS keeps
        // it off the recents list; request code 1000 identifies the result.
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        activity.startActivityForResult(intent, 1000)
    }

    override fun navigateToCategory(category: CategoryViewModel) {
        val intent = Intent(activity, CategoryActivity::class.java)
        intent.putExtra("CategoryViewModel", category)
        intent.putExtra("fromTag", true)
        activity.startActivity(intent)
    }
}
