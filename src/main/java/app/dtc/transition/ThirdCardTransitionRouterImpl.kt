/*
 * Picks and launches the next screen once a live program queue is ready, then closes the
 * transition activity. When the DTC error flag is set, the custom failure activity opens while a
 * stored pop-up counter is below the remote config limit. In every other case, the player activity
 * opens.
 */
package app.dtc.transition

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import config.RemoteConfigHolder
import app.media.program.ProgramQueue
import app.settings.AppPreferences
import com.brideria.nesnplayer.ui.main.dtc.DTCCustomFailureActivity
import com.brideria.nesnplayer.ui.main.media.BitmovinPlayerActivity
import javax.inject.Inject

class ThirdCardTransitionRouterImpl: ThirdCardTransitionRouter {
    @Inject lateinit var preferencesProvider: AppPreferences
    @Inject lateinit var activity: FragmentActivity

    override fun navigateToPlayer(programQueue: ProgramQueue, isDTCError: Boolean) {
        val activityClass =
            if (isDTCError) {
                // The failure screen is shown until the configured number of pop-ups is reached
                val currentTimes = preferencesProvider.messagePopupTimes
                // The counter goes up on every error call, before the comparison. With a limit of
                // 3, stored counts 0, 1 and 2 show the failure screen, and the fourth error reads
                // 3 and opens the player.
                preferencesProvider.setMessagePopupTimes(currentTimes + 1)
                if (currentTimes < RemoteConfigHolder.getMaxPopupTimes()) {
                    DTCCustomFailureActivity::class.java
                } else {
                    BitmovinPlayerActivity::class.java
                }
            } else {
                BitmovinPlayerActivity::class.java
            }

        val loadIntent = Intent(activity, activityClass).apply {
            // Both target activities receive the same queue under the programQueue extra.
            putExtra("programQueue", programQueue)
            // CLEAR_TOP removes any activities above an existing instance of the target.
            // EXCLUDE_FROM_RECENTS keeps the launched task out of the recents list.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }

        activity.startActivityForResult(loadIntent, 1000)
        // The transition screen is finished right after the launch, so it does not stay behind the
        // opened screen.
        activity.finish()
    }

    /**
     * The transition screen has no content of its own to reload.
     */
    override fun reload() {
    }
}
