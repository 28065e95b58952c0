/*
 * Reacts to the app moving to foreground or background by clearing the preference provider's
 * session data unless the provider pop-up is marked as shown. It then logs the cached zip code,
 * read from the preferences with a null default. Start and stop run the same check, so session
 * data is cleared at both transitions.
 */
package app.startup

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.brideria.nesnplayer.NESNAplication

/**
 * AppLifecycleObserver is a LifecycleEventObserver that handles app lifecycle events.
 *
 * @property app The NESNAplication instance used to access its
 * preference provider.
 */
class AppLifecycleObserver(private val app: NESNAplication) :
    LifecycleEventObserver {

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            Lifecycle.Event.ON_START -> onStart()
            else -> {}
        }
    }

    private fun onStop() {
        // While the pop-up flag is set, the session data is kept at this transition.
        if (!app.preferenceProvider.isProviderPopUpShown) {
            app.preferenceProvider.clearSessionData()
        }
        Log.d(TAG,"cached zip code is clear: ${(app.preferenceProvider.preferences).getString("cached_zip_code", null)}")
    }

    private fun onStart() {
        if (!app.preferenceProvider.isProviderPopUpShown) {
            app.preferenceProvider.clearSessionData()
        }
        Log.d(TAG,"cached zip code value: ${(app.preferenceProvider.preferences).getString("cached_zip_code", null)}")
    }

    companion object {
        private const val TAG = "NESNAplication"
    }
}
