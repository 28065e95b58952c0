/*
 * Reloads the main screen's content when a screen that it launched finishes with RESULT_OK.
 */
package results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.brideria.nesnplayer.ui.main.MainActivity

/**
 * Result of a screen the main screen opened through launchIntent (a sign-in, a provider pick):
 * a completed one changes what the user may watch, so the main screen's content is reloaded.
 */
class IntentResultCallback(private val activity: MainActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // A cancelled result, or any other code, leaves the content as it was, so backing out of
        // sign-in costs no reload.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.refreshContent()
        }
    }
}
