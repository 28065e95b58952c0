/*
 * Dispatches a click by action. 0 opens the contact page in WebActivity from a
 * DTCCustomFailureActivity, 1 seeks the MediaController player back, and any other value launches
 * voice search from a SearchableActivity. target must be the type that the chosen branch casts to,
 * or the cast throws ClassCastException.
 */
package ui.callbacks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import android.view.View
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.dtc.DTCCustomFailureActivity
import com.brideria.nesnplayer.ui.main.media.MediaController
import com.brideria.nesnplayer.ui.main.web.WebActivity
import com.brideria.nesnplayer.ui.search.SearchableActivity
import config.RemoteConfigHolder

class MultiClickListener(val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
       when (action) {
           0 -> {
               (target as DTCCustomFailureActivity).let { activity ->
                   activity.firebaseTracker?.logButtonSelect("credit_contact_us")
                   // The contact URL is read from RemoteConfigHolder on every click and is passed
                   // to WebActivity together with an account flag set to true.
                   val intent = Intent(activity, WebActivity::class.java).apply {
                       putExtra("url", RemoteConfigHolder.getContactUrl())
                       putExtra("account", true)
                   }
                   activity.startActivity(intent)
                   activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
               }
           }
           1 -> {
               target as MediaController
               // Skips back 10 seconds from the current position; no lower bound is applied here.
               target.player?.let { player -> player.seek(player.currentTime - 10) }
           }
           else -> {
               target as SearchableActivity
               // When no installed activity can handle the voice intent, the failure is only
               // logged and the click has no other effect.
               try {
                   target.startActivity(
                       target.buildVoiceIntent(
                           target.speechIntent,
                           target.searchableInfo
                       )
                   )
               } catch (error: ActivityNotFoundException) {
                   Log.w("SearchableActivity", "Could not find voice search activity")
               }
           }
       }
    }

}
