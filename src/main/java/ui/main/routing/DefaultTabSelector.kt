/*
 * A Runnable that, when run, routes the activity from its launch intent's URI if there is one.
 * Without a URI, it reselects the stored bottom-navigation tab.
 */
package ui.main.routing

import com.brideria.nesnplayer.ui.main.MainActivity

class DefaultTabSelector(private val activity: MainActivity) : Runnable {
    override fun run() {
        if (activity.intent.data == null) {
            activity.bottomNavigationView.selectedItemId = activity.selectedNavigationId
        } else {
            activity.routeFromUri()
        }
    }
}
