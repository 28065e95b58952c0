/*
 * Loads the player source once the permission dialog returns, whichever permissions were granted.
 */
package permissions

import androidx.activity.result.ActivityResultCallback
import com.brideria.nesnplayer.ui.main.MainActivity

/**
 * Result of the location and phone-state request that live playback makes (MainActivity's
 * requestLocationPermissions): the source is loaded once the user has answered, whatever the
 * answer; without location the stream is resolved without it.
 */
class PermissionResultCallback(private val activity: MainActivity) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        // The activity may be finishing or destroyed by the time the user answers, so loading is
        // skipped there and no work starts on a screen that is gone.
        if (activity.isFinishing || activity.isDestroyed) return
        activity.loadSource()
    }
}
