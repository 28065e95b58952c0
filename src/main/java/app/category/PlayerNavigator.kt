package app.category

import android.app.Activity
import android.content.Intent
import com.brideria.nesnplayer.ui.main.dtc.DTCCustomFailureActivity
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerActivity
import config.RemoteConfigHolder
import app.live.auth.LiveAuthInterimItem
import app.settings.AppPreferences
import app.media.program.VodProgramQueue

/**
 * The class handles navigating between the presenter and the activity.
 */
class PlayerNavigator : StateObserver {

    lateinit var activity: Activity

    lateinit var preferencesProvider: AppPreferences

    /**
     * Nothing to reload: each state change starts its screen anew.
     */
    override fun reload() {
    }

    override fun onStateChanged(programQueue: VodProgramQueue?, authItem: LiveAuthInterimItem?) {
        // A null auth item counts as not past due and goes straight to the player.
        val isPopUp = authItem?.isPastDue ?: false
        val destinationActivity = if (isPopUp) {
            val popUpTimes = preferencesProvider.messagePopupTimes
            // The counter is bumped before the comparison, so the check uses the old value: with a
            // limit of 3 the failure screen shows for counts 0, 1 and 2, then the player opens.
            preferencesProvider.setMessagePopupTimes(popUpTimes + 1)

            if (popUpTimes < RemoteConfigHolder.getMaxPopupTimes()) {
                DTCCustomFailureActivity::class.java
            } else {
                BitmovinPlayerActivity::class.java
            }
        } else {
            BitmovinPlayerActivity::class.java
        }

        val intent = Intent(activity, destinationActivity).apply {
            putExtra("programQueue", programQueue)
            // EXCLUDE_FROM_RECENTS keeps the launched screen out of the recents list; it stays in
            // this task so its result comes back.
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }

        // Request code 1000 identifies this launch when the result comes back.
        activity.startActivityForResult(intent, 1000)
    }
}
