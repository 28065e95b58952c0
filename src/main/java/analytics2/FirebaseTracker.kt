/*
 * Sends screen and button events to Firebase Analytics through one instance fetched at
 * construction.
 */
package analytics2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseTracker(context: Context) {

    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun setCurrentScreen(activity: FragmentActivity, screenName: String?) {
        try {
            // Exceptions are swallowed, so a failed screen update never reaches the caller.
            analytics.setCurrentScreen(activity, screenName,null)
        } catch (ignored: Exception) {
        }
    }

    fun logScreenView(screenName: String?) {
        val extras = Bundle()

        extras.putString("screen_name", screenName)
        // The screen class is fixed, so every screen_view reports MainActivity whatever the
        // caller's screen.
        extras.putString("screen_class", "MainActivity")

        analytics.logEvent("screen_view", extras)


    }

    fun logButtonSelect(paramValue: String) {

        val params = Bundle()

        params.putString("button_label", paramValue)

        // Unlike logScreenView, failures here are caught and printed.
        try {
            analytics.logEvent("button_select", params)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

}
