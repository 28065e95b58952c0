/*
 * Paints an activity window's status and navigation bars black; @JvmStatic lets Java code call
 * ActivityThemer.applyTheme directly.
 */
package theme

import android.app.Activity
import android.graphics.Color

/**
 * Applies the app's dark look to an activity's window after its theme is set: black status and navigation bars
 * behind the app's dark screens.
 */
object ActivityThemer {

    @JvmStatic
    fun applyTheme(activity: Activity) {
        activity.window.statusBarColor = Color.BLACK
        activity.window.navigationBarColor = Color.BLACK
    }
}
